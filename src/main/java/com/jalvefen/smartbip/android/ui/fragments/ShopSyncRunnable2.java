package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.wishlist.sync.WishlistListener;

/**
 * Loads one shop for the current user's retailer and reports to the given callback.
 */
class ShopSyncRunnable2 implements Runnable {

    final WishlistFragment  fragment;
    final Shop              shop;
    final WishlistListener  callback;

    ShopSyncRunnable2(WishlistFragment fragment, Shop shop, WishlistListener callback) {
        this.fragment = fragment;
        this.shop = shop;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Expects a stored user, since the retailer id is read from it on every run.
        fragment.dataModule.loadShop(fragment.getActivity(), shop.getId(),
                fragment.dataModule.getUser(fragment.getActivity()).getRetailerId(), callback);
    }
}
