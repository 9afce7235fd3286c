/*
 * Asks the item detail activity to confirm deleting the product; it is posted to the UI thread
 * when a quantity of zero is picked.
 */
package com.jalvefen.smartbip.android.ui;

class ShoppingItemDetailRefreshRunnable implements Runnable {
    
    final ShoppingItemDetailCountListener parent;

    ShoppingItemDetailRefreshRunnable(ShoppingItemDetailCountListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.confirmDeleteProduct();
    }
    
}
