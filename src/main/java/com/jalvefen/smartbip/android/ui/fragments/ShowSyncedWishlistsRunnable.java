/*
 * Runs on the UI thread after a profile sync finishes, starting the shop sync and rebinding the
 * login and shop headers from the freshly stored data.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class ShowSyncedWishlistsRunnable implements Runnable {
    private final WishlistSyncCallback owner;
    ShowSyncedWishlistsRunnable(WishlistSyncCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.syncShopData();
        owner.owner.bindLoginHeader(owner.owner.getView());
        owner.owner.bindShopHeader(owner.owner.getView());
    }
}
