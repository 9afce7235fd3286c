package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

/**
 * Posts both outcomes to the UI thread. A response that arrives after the fragment is detached is
 * dropped.
 */
class PromoPageCallback extends LoggingCallListener {
    final PromoFragment fragment;

    PromoPageCallback(PromoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(final AbstractCall call) {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new PromoPageSuccessRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall source) {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new PromoPageFailureRunnable(this));
    }

}
