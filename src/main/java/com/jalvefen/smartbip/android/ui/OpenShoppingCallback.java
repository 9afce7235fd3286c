/*
 * Connection result handler for the open-shopping screen. Success posts RefreshRunnable, and an
 * error posts ShowMessageRunnable with the error text, both on the UI thread.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.ConnectionCallback;

class OpenShoppingCallback implements ConnectionCallback {
    final OpenShoppingActivity activity;

    OpenShoppingCallback(OpenShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new RefreshRunnable(this));
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(new ShowMessageRunnable(this, error));
    }
    
}
