/*
 * Button handler for the dialog from ShoppingItemDetailFailureRunnable. Any button finishes the
 * item detail activity, reached through parent.parent.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class ShoppingItemDetailFailureDismissListener implements DialogInterface.OnClickListener {
    
    final ShoppingItemDetailFailureRunnable parent;

    ShoppingItemDetailFailureDismissListener(ShoppingItemDetailFailureRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.parent.activity.finish();
    }
    
}
