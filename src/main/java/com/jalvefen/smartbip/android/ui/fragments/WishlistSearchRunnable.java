package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

/**
 * Searches the given wishlist for the current user's retailer. A user must be stored, because the
 * retailer id is read from it.
 */
class WishlistSearchRunnable implements Runnable {

    final WishlistFragment   fragment;
    final String             listId;
    final LoggingCallListener callback;

    WishlistSearchRunnable(WishlistFragment fragment, String listId, LoggingCallListener callback) {
        this.fragment = fragment;
        this.listId = listId;
        this.callback = callback;
    }

    @Override
    public void run() {
        fragment.dataModule.searchWishlist(listId, fragment.dataModule.getUser(fragment.getActivity()).getRetailerId(), callback);
    }
}
