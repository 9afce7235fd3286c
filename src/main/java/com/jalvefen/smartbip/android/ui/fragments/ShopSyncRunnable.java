/*
 * Syncs the favourite shop's wishlists on a worker thread started by
 * WishSettingsFragment.syncShopData, reporting to the given progress listener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.wishlist.sync.WishlistListener;

class ShopSyncRunnable implements Runnable {
    private final WishSettingsFragment owner;
    private final Shop shop;
    private final WishlistListener callback;

    ShopSyncRunnable(WishSettingsFragment owner, Shop shop, WishlistListener callback){
        this.owner = owner;
        this.shop = shop;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only the shop id is passed on; the shop must be non-null, which syncShopData checks
        // before building this runnable.
        owner.wishlistService.syncWishlists(owner.context, shop.getId(), null, callback);
    }
}
