/*
 * Runnable that starts a wishlist sync for the captured shop through the fragment's wishlist
 * service. It passes the activity, the shop id, the current wishlist id and the listener that
 * receives the outcome.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.wishlist.sync.WishlistListener;

/**
 * Syncs the wishlists of one shop, with the suggestions for the current list, and reports to the
 * given callback.
 */
class WishlistShopSyncRunnable implements Runnable {

    final WishlistFragment  fragment;
    final Shop              shop;
    final WishlistListener  callback;

    WishlistShopSyncRunnable(WishlistFragment fragment, Shop shop, WishlistListener callback) {
        this.fragment = fragment;
        this.shop = shop;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The current list's server id selects the suggestions; a list not yet on the server has none.
        fragment.wishlistService.syncWishlists(fragment.getActivity(), shop.getId(),
                fragment.wishlistService.getCurrentWishlist(fragment.getActivity()).getId(), callback);
    }
}
