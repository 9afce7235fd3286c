/*
 * Runnable that asks the basket fragment's manager to restore shopping for the primary client,
 * identified by a hash of this device, with the given listener receiving the outcome.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.util.DeviceHasher;

class DeferredCallRunnable implements Runnable {

    final BasketFragment fragment;
    final BasketListener request;

    DeferredCallRunnable(BasketFragment fragment, BasketListener request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void run() {
        // getActivity is read when run executes, so the fragment must still be attached at that
        // moment.
        fragment.basketManager.restoreShopping(SmartBipApplication.getPrimaryClient(),
             DeviceHasher.computeDeviceHash(fragment.getActivity()),
             request);
    }
}
