package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

/**
 * Loads the AdviceDetailFragment's stored request key and data through its manager, reporting to
 * the given listener.
 */
class DeferredRequestRunnable implements Runnable {

    final AdviceDetailFragment fragment;
    final LoggingCallListener listener;

    DeferredRequestRunnable(AdviceDetailFragment fragment, LoggingCallListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void run() {
        fragment.manager.load(fragment.requestKey, fragment.requestData, listener);
    }

}
