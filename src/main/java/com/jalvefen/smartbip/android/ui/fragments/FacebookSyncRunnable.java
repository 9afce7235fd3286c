/*
 * Runs the Facebook login profile call on a worker thread started by
 * WishSettingsFragment.syncWishlists; the outcome reaches the given callback, which posts it back
 * to the UI thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class FacebookSyncRunnable implements Runnable {
    private final WishSettingsFragment owner;
    private final LoggingCallListener callback;

    FacebookSyncRunnable(WishSettingsFragment owner, LoggingCallListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.syncService.loginWithFacebook(owner.getActivity(), callback);
    }
}
