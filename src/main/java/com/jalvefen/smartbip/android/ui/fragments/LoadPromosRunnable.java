/*
 * Runs on the thread that PromoCategoriesFragment.loadPromos starts and asks the fragment's promo
 * data source to load categories for the given shop id, reporting to the supplied callback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.shop.Shop;

import it.app3.android.libs.network.LoggingCallListener;

class LoadPromosRunnable implements Runnable {

    final Shop shop;
    final PromoCategoriesFragment fragment;
    final LoggingCallListener callback;

    LoadPromosRunnable(PromoCategoriesFragment fragment, Shop shop, LoggingCallListener callback) {
        this.fragment = fragment;
        this.shop = shop;
        this.callback = callback;
    }

    @Override
    public void run() {
        fragment.promoRepository.loadPromoCategories(shop.getId(), callback);
    }
}
