/*
 * Receives the outcome of a connection attempt for the home dashboard and moves it to the UI
 * thread. On success it loads dashboard data with the same SecureConnector; on failure it shows
 * the message in a help dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.SecureConnector;

class LoadCallback implements ConnectionCallback {
    final SecureConnector callback;

    final HomeDashboardFragment fragment;

    LoadCallback(HomeDashboardFragment fragment, SecureConnector callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // With no attached activity, both outcomes are dropped.
        if (this.fragment.getActivity() == null) return;
        this.fragment.getActivity().runOnUiThread(new LoadSuccessRunnable(this));
    }

    @Override
    public void onError(String msg) {
        if (this.fragment.getActivity() == null) return;
        this.fragment.getActivity().runOnUiThread(new ShowLoadErrorRunnable(this, msg));
    }
}
