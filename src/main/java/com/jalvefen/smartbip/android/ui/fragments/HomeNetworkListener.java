/*
 * Receives the result of the profile load and runs the follow-up on the UI thread. Success runs
 * AuthSuccessRunnable, an error runs HideProgressRunnable, and an unauthorized response runs
 * AuthFailureRunnable.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class HomeNetworkListener extends LoggingCallListener {
    final HomeDashboardFragment homeFragment;

    HomeNetworkListener(HomeDashboardFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override public void onFinish(AbstractCall call) {
        super.onFinish(call);

        // A detached fragment has no activity, so the result is dropped and no view is touched.
        if (homeFragment.getActivity() == null) return;
        homeFragment.getActivity().runOnUiThread(new AuthSuccessRunnable(this, call));
    }

    @Override public void onError(AbstractCall call) {
        super.onError(call);

        if (homeFragment.getActivity() == null) return;
        homeFragment.getActivity().runOnUiThread(new HideProgressRunnable(this));
    }

    /**
     * Unlike onFinish and onError, this override does not call the superclass before handing off
     * to the UI thread.
     */
    @Override public void onUnauthorized(AbstractCall call) {
        if (homeFragment.getActivity() == null) return;
        homeFragment.getActivity().runOnUiThread(new AuthFailureRunnable(this));
    }
}
