/*
 * Runs 500 ms after an unauthorized reply and starts a sync with login for the same list id.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class WishlistRetryRunnable implements Runnable {

    final WishlistLoadCallback callback;

    WishlistRetryRunnable(WishlistLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.syncWithLogin(callback.listId);
    }
}
