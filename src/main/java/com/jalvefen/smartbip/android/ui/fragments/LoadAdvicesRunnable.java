/*
 * Background task that asks the fragment's content service to fetch the advice list, reporting to
 * the given listener. AdvicesFragment starts it on its own thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class LoadAdvicesRunnable implements Runnable {
    final AdvicesFragment fragment;
    final LoggingCallListener call;

    LoadAdvicesRunnable(AdvicesFragment fragment, LoggingCallListener loadAdvicesCallback) {
        this.fragment = fragment;
        this.call = loadAdvicesCallback;
    }

    public void run() {
        this.fragment.advicesService.fetchAdviceList(this.call);
    }
}
