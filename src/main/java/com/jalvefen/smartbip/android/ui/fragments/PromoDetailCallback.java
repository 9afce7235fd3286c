package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

/**
 * Network results may arrive off the UI thread, so both outcomes are posted with runOnUiThread.
 * Once the fragment is detached, getActivity() is null and the outcome is dropped.
 */
class PromoDetailCallback extends LoggingCallListener {
    final PromoDetailFragment fragment;

    PromoDetailCallback(PromoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(final AbstractCall call) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new PromoDetailSuccessRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall source) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new PromoDetailFailureRunnable(this));
    }
}
