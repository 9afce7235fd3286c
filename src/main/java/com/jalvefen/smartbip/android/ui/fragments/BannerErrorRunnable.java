/*
 * Runs on the UI thread after a banner request error and only closes the home fragment's progress
 * dialog. The pager is left as it was.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class BannerErrorRunnable implements Runnable {
    final BannerCallback owner;

    BannerErrorRunnable(BannerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.progressDialog.dismiss();
    }
}
