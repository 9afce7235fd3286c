/*
 * On the UI thread, stores the loaded generic items in the fragment first and then reloads the
 * wishlists for the callback's list id, so the reload sees them.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import java.util.List;

class WishlistItemsLoadedRunnable implements Runnable {

    final WishlistLoadCallback callback;
    final List                 items;

    WishlistItemsLoadedRunnable(WishlistLoadCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void run() {
        callback.fragment.suggestions = items;
        callback.fragment.loadWishlists(callback.listId);
    }
}
