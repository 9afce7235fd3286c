/*
 * Receives the outcome of a next-page load started by LoadNextPageRunnable and posts it to the UI
 * thread: ListUpdateRunnable on finish, PromoNetworkErrorRunnable on error.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class NextPageCallback extends LoggingCallListener {

    final PromoFragment fragment;

    NextPageCallback(PromoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(final AbstractCall call) {
        super.onFinish(call);
        // A detached fragment has no activity, so the result is dropped instead of being posted.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new ListUpdateRunnable(this, call));
        
    }

    @Override
    public void onError(AbstractCall source) {
        super.onError(source);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new PromoNetworkErrorRunnable(this));
        
    }
}
