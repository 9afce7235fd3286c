/*
 * Starts the profile API's Facebook login with the fragment's current activity and the given
 * listener, so the fragment must be attached when this runs.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class NetworkCallWithActivityRunnable implements Runnable {

    final WishlistFragment fragment;
    final LoggingCallListener callback;

    NetworkCallWithActivityRunnable(WishlistFragment fragment, LoggingCallListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void run() {
        fragment.profileApi.loginWithFacebook(fragment.getActivity(), callback);
    }
}
