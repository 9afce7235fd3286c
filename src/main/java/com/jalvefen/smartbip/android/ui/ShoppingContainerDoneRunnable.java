/*
 * Runs on the UI thread after the basket call succeeds, closing the progress dialog and then
 * aborting the shopping through the activity.
 */
package com.jalvefen.smartbip.android.ui;

class ShoppingContainerDoneRunnable implements Runnable {
    
    final ShoppingContainerProgressListener parent;

    ShoppingContainerDoneRunnable(ShoppingContainerProgressListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.dialog.dismiss();
        this.parent.activity.abortShopping();
    }
    
}
