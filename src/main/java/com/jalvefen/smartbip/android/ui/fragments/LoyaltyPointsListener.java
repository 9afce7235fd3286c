/*
 * Receives the result of the loyalty offers call for LoyaltyFragment and lets the base class log
 * it. It then posts LoyaltyPointsUpdateRunnable on success or LoyaltyErrorRunnable on failure to
 * the UI thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class LoyaltyPointsListener extends LoggingCallListener {

    final LoyaltyFragment fragment;

    LoyaltyPointsListener(LoyaltyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity to post to, so the result is dropped and the dialog
        // is not dismissed from here.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new LoyaltyPointsUpdateRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new LoyaltyErrorRunnable(this));
    }

}
