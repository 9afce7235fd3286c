/*
 * Loads the profile through the fragment's profile API with the given listener; it starts no
 * thread itself, so the caller chooses where it runs.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class NetworkCallRunnable implements Runnable {

    final WishlistFragment fragment;
    final LoggingCallListener callback;

    NetworkCallRunnable(WishlistFragment fragment, LoggingCallListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void run() {
        fragment.profileApi.loadProfile(callback);
    }
}
