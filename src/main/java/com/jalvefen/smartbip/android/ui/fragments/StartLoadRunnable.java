/*
 * Background task that marks the smartlist fragment as updating and then starts a store search
 * with the fragment's context. The query callback and the call listener it was built with receive
 * the results.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.sync.SearchQuery;

import it.app3.android.libs.network.LoggingCallListener;

class StartLoadRunnable implements Runnable {

    final SmartlistFragment fragment;
    final SearchQuery callback;
    final LoggingCallListener listener;

    StartLoadRunnable(SmartlistFragment fragment, SearchQuery callback, LoggingCallListener listener) {
        this.fragment = fragment;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The flag is set before the search starts; ShowLoadResultRunnable clears it when
        // LoadFinishedCallback reports that the queue finished.
        this.fragment.updating = true;
        this.fragment.smartlistStore.search(this.fragment.context, this.callback, this.listener);
    }
}
