/*
 * After the connector has connected, loads the shopping session on the UI thread through that same
 * connector.
 */
package com.jalvefen.smartbip.android.ui;

class HomeRefreshTask implements Runnable {
    final HomeRequestCallback callback;

    HomeRefreshTask(HomeRequestCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        callback.activity.loadShoppingSession(callback.connector);
    }

}
