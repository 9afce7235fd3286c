/*
 * Runnable that loads the first page of home promos for the shop given at construction.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.shop.Shop;

/**
 * Worker-thread body for the first page. No offset is passed, and the result goes to
 * firstPageCallback.
 */
class PromoFirstPageRunnable implements Runnable {
    final PromoFragment fragment;
    final Shop shop;

    PromoFirstPageRunnable(PromoFragment fragment, Shop shop) {
        this.fragment = fragment;
        this.shop = shop;
    }

    @Override
    public void run() {
        // Retailer id and shop id both come from the shop captured at construction, so a later
        // shop change doesn't affect a queued run.
        fragment.appStorage.loadHomePromos(shop.getRetailerId(), shop.getId(),
                fragment.firstPageCallback);
    }
}
