package com.jalvefen.smartbip.android.ui.fragments;

/**
 * Same adapter refresh as the A variant, for a separate call site.
 */
class AdapterRefreshRunnableB implements Runnable {

    final WishlistFragment fragment;

    AdapterRefreshRunnableB(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
