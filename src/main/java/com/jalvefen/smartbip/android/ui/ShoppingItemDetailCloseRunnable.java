/*
 * Runs on the UI thread after a basket call completes, dismissing the progress dialog before
 * finishing the item detail activity.
 */
package com.jalvefen.smartbip.android.ui;

class ShoppingItemDetailCloseRunnable implements Runnable {
    
    final ShoppingItemDetailCompletionListener parent;

    ShoppingItemDetailCloseRunnable(ShoppingItemDetailCompletionListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.dialog.dismiss();
        this.parent.activity.finish();
    }
    
}
