/*
 * Loads the home dashboard data on the UI thread, passing on the SecureConnector kept by
 * LoadCallback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoadSuccessRunnable implements Runnable {
    final LoadCallback owner;

    LoadSuccessRunnable(LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.fragment.loadDashboardData(this.owner.callback);
    }
}
