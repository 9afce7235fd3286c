/*
 * Attached to the error dialog built by ShoppingContainerErrorRunnable. Any button aborts the
 * shopping through the activity reached via parent.parent.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class ShoppingContainerErrorDismissListener implements DialogInterface.OnClickListener {
    
    final ShoppingContainerErrorRunnable parent;

    ShoppingContainerErrorDismissListener(ShoppingContainerErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.parent.activity.abortShopping();
    }
    
}
