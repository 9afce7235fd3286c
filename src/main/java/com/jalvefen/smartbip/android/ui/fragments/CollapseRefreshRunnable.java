/*
 * Runnable that keeps the wishlist fragment and reads its adapter only when run, so the adapter
 * present at that moment is notified.
 */
package com.jalvefen.smartbip.android.ui.fragments;

/**
 * Same adapter refresh as ExpandRefreshRunnable, for a separate call site.
 */
class CollapseRefreshRunnable implements Runnable {

    final WishlistFragment fragment;

    CollapseRefreshRunnable(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
