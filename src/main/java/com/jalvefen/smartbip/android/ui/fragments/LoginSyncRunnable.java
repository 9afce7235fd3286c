/*
 * Loads the profile with stored credentials on a worker thread started by
 * WishSettingsFragment.syncWishlists; the outcome goes to the given callback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class LoginSyncRunnable implements Runnable {
    private final WishSettingsFragment owner;
    private final LoggingCallListener callback;

    LoginSyncRunnable(WishSettingsFragment owner, LoggingCallListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.syncService.loadProfile(callback);
    }
}
