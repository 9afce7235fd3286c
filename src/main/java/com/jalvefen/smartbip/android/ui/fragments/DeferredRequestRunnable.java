package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

/**
 * Loads the AdviceDetailFragment's advice by its id and type through the content service,
 * reporting to the given listener.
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
        fragment.contentService.fetchAdvice(fragment.adviceId, fragment.adviceType, listener);
    }

}
