package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

/**
 * Loads the suggestions of the given shop for the current list. The listId field holds the shop id;
 * a list not yet on the server is sent with a null id.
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
        fragment.wishlistService.loadSuggestions(listId, fragment.wishlistService.getCurrentWishlist(fragment.getActivity()).getId(), callback);
    }
}
