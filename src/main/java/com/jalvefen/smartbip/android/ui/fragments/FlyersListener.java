/*
 * Receives the outcome of the preview flyers request made for LoyaltyFragment, lets the base class
 * log it, and hands it to the UI thread: success goes to FlyersUpdateRunnable and failure to
 * FlyersErrorRunnable.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class FlyersListener extends LoggingCallListener {

    final LoyaltyFragment fragment;

    FlyersListener(LoyaltyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // A detached fragment has no activity and so no UI thread to post to, so the result is
        // dropped.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new FlyersUpdateRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new FlyersErrorRunnable(this));
    }

}
