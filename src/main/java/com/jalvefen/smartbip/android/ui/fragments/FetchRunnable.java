/*
 * Runs the advice summary fetch on the background Thread that InitiativeFragment starts, and hands
 * over the listener that will receive the result.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class FetchRunnable implements Runnable {
    final LoggingCallListener call;

    final InitiativeFragment fragment;

    FetchRunnable(InitiativeFragment fragment, LoggingCallListener call) {
        this.fragment = fragment;
        this.call = call;
    }

    @Override
    public void run() {
        this.fragment.adviceService.fetchAdviceSummaries(this.call);
    }
}
