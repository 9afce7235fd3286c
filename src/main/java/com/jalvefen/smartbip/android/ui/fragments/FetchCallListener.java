/*
 * Receives the profile fetch result and hands it to the UI thread, running FetchSuccessRunnable on
 * finish and FetchFailureRunnable on error.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class FetchCallListener extends LoggingCallListener {
    final UserProfileFragment profileFragment;

    FetchCallListener(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // A fragment detached from its activity gets no UI update, since there is no activity to
        // run on.
        if (profileFragment.getActivity() == null) return;
        profileFragment.getActivity().runOnUiThread(new FetchSuccessRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (profileFragment.getActivity() == null) return;
        profileFragment.getActivity().runOnUiThread(new FetchFailureRunnable(this));
    }
}
