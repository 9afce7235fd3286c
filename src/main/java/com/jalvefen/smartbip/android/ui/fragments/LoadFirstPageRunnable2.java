package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.shop.Shop;

/**
 * Worker-thread body for the first page. No offset is passed, and the result goes to
 * firstPageCallback.
 */
class LoadFirstPageRunnable2 implements Runnable {
    final PromoFragment fragment;
    final Shop shop;

    LoadFirstPageRunnable2(PromoFragment fragment, Shop shop) {
        this.fragment = fragment;
        this.shop = shop;
    }

    @Override
    public void run() {
        fragment.appStorage.loadHomePromos(shop.getRetailerId(), shop.getId(),
                fragment.firstPageCallback);
    }
}
