/*
 * Keeps the fragment, not the adapter, so whichever adapter the fragment holds when this runs is
 * the one notified.
 */
package com.jalvefen.smartbip.android.ui.fragments;

/**
 * Tells the wishlist fragment's adapter that its data changed; run it on the UI thread.
 */
class ExpandRefreshRunnable implements Runnable {

    final WishlistFragment fragment;

    ExpandRefreshRunnable(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
