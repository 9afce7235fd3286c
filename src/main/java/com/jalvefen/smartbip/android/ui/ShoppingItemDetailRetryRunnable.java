/*
 * Reopens the amount editing dialog of the item detail activity; it is posted when the removal
 * prompt is declined.
 */
package com.jalvefen.smartbip.android.ui;

class ShoppingItemDetailRetryRunnable implements Runnable {
    
    final ShoppingItemDetailDecrementListener parent;

    ShoppingItemDetailRetryRunnable(ShoppingItemDetailDecrementListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.showEditAmountDialog();
    }
    
}
