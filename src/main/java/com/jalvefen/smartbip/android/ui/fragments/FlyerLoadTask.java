/*
 * Runs off the UI thread to request the shop's flyers. It passes the retailer id, the shop id and
 * the fragment's current totalFlyers, and the results go to the fragment's networkListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.shop.Shop;

class FlyerLoadTask implements Runnable {
    private final FlyerListFragment fragment;
    final Shop shop;

    FlyerLoadTask(FlyerListFragment fragment, Shop shop) {
        this.fragment = fragment;
        this.shop = shop;
    }

    @Override public void run() {
        fragment.flyerService.fetchFlyers(shop.getRetailerId(), shop.getId(), this.fragment.totalFlyers, this.fragment.networkListener);
    }
}
