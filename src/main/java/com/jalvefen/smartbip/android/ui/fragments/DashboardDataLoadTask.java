/*
 * Runs on the worker thread started by loadDashboardData. It asks the fragment's cart handler to
 * restore the shopping session for the given connector and this device's hash, and the result goes
 * to the basket listener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.util.DeviceHasher;

class DashboardDataLoadTask implements Runnable {
    final HomeDashboardFragment homeFragment;
    final SecureConnector shop;
    final BasketListener callback;

    DashboardDataLoadTask(HomeDashboardFragment fragment, SecureConnector shop, BasketListener callback) {
        this.homeFragment = fragment;
        this.shop = shop;
        this.callback = callback;
    }

    @Override public void run() {
        // The device hash is computed from the fragment's activity when the thread runs, not when
        // the task is built.
        homeFragment.promoService.restoreShopping(shop, DeviceHasher.computeDeviceHash(homeFragment.getActivity()), callback);
    }
}
