/*
 * Runnable that asks the shopping service to restore a shopping session over the given connector.
 * The session is identified by this device's hash, computed from the activity on each run. The
 * outcome goes to the given basket listener.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.util.DeviceHasher;

class HomeStartRequestTask implements Runnable {
    final SecureConnector connector;
    final BasketListener listener;
    final HomeActivity activity;

    HomeStartRequestTask(HomeActivity activity, SecureConnector connector,
            BasketListener listener) {
        this.activity = activity;
        this.connector = connector;
        this.listener = listener;
    }
    
    @Override
    public void run() {
        activity.shoppingService.restoreShopping(connector, DeviceHasher.computeDeviceHash(activity), listener);
    }

}
