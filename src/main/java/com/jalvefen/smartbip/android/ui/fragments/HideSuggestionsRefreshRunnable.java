/*
 * Reads fragment.adapter only when run, so it must be non-null by then, or run throws
 * NullPointerException.
 */
package com.jalvefen.smartbip.android.ui.fragments;

/**
 * Same adapter refresh as ExpandRefreshRunnable; notify adapters only on the UI thread.
 */
class HideSuggestionsRefreshRunnable implements Runnable {

    final WishlistFragment fragment;

    HideSuggestionsRefreshRunnable(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
