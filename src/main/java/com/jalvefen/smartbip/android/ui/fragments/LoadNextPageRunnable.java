/*
 * Runs on the worker thread started by PromoFragment.loadPromos and asks the data source for the
 * favourite shop's promos from the fragment's nextOffset, reporting to nextPageCallback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.shop.Shop;

class LoadNextPageRunnable implements Runnable {
    final PromoFragment fragment;
    final Shop shop;

    LoadNextPageRunnable(PromoFragment fragment, Shop shop) {
        this.fragment = fragment;
        this.shop = shop;
    }

    @Override
    public void run() {
        // nextOffset is read when the thread runs, after loadPromos(true) has already set it to
        // null.
        fragment.appStorage.loadPromos(shop.getRetailerId(), shop.getId(),
                fragment.nextOffset, fragment.nextPageCallback);
    }
}
