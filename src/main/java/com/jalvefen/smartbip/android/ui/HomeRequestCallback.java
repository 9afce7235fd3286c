/*
 * Connection result handler for the home screen. Success posts HomeRefreshTask to load the
 * shopping session with the same connector. An error posts HomeErrorDialogTask with the error
 * text, and both run on the UI thread.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.SecureConnector;

class HomeRequestCallback implements ConnectionCallback {
    final HomeActivity activity;
    final SecureConnector connector;

    HomeRequestCallback(HomeActivity activity, SecureConnector connector) {
        this.activity = activity;
        this.connector = connector;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new HomeRefreshTask(this));
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(new HomeErrorDialogTask(this, error));
    }
}
