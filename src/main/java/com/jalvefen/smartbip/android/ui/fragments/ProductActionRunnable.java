/*
 * Restores a shopping session through MenuFragment's cart handler, passing the given connector and
 * basket listener together with a hash derived from the current device.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.util.DeviceHasher;

class ProductActionRunnable implements Runnable {
    final MenuFragment fragment;
    final SecureConnector request;
    final BasketListener item;

    ProductActionRunnable(MenuFragment menuFragment, SecureConnector secureConnector, BasketListener basketListener) {
        fragment = menuFragment;
        request = secureConnector;
        item = basketListener;
    }

    @Override
    public void run() {
        // The device hash is computed when this runs, from the activity the fragment is attached
        // to at that moment.
        fragment.cartHandler.restoreShopping(request, DeviceHasher.computeDeviceHash(fragment.getActivity()), item);
    }
}
