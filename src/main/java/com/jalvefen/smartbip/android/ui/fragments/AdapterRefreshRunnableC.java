package com.jalvefen.smartbip.android.ui.fragments;

/**
 * Same adapter refresh as the A variant; notify adapters only on the UI thread.
 */
class AdapterRefreshRunnableC implements Runnable {

    final WishlistFragment fragment;

    AdapterRefreshRunnableC(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
