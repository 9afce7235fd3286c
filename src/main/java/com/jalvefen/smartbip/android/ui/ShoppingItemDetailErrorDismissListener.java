/*
 * Button handler for the error dialog from ShoppingItemDetailErrorRunnable. Any button finishes
 * the item detail activity, reached through parent.parent.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class ShoppingItemDetailErrorDismissListener implements DialogInterface.OnClickListener {
    
    final ShoppingItemDetailErrorRunnable parent;

    ShoppingItemDetailErrorDismissListener(ShoppingItemDetailErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.parent.activity.finish();
    }
    
}
