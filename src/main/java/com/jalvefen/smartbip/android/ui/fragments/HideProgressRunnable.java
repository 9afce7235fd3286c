/*
 * Closes the home progress dialog if it is open, and then always reloads shop data with a dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class HideProgressRunnable implements Runnable {
    final HomeNetworkListener owner;

    HideProgressRunnable(HomeNetworkListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The user is flagged as changed only when the progress dialog was still showing.
        if (this.owner.homeFragment.progressDialog.isShowing()) {
            this.owner.homeFragment.progressDialog.dismiss();
            this.owner.homeFragment.userService.setChanged(true);
        }
        this.owner.homeFragment.loadShopDataWithDialog();
    }
}
