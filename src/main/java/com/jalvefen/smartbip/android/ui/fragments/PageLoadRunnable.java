/*
 * Registers the fragment's shopCallback with its shopFinder, reading both fields when this runs.
 */
package com.jalvefen.smartbip.android.ui.fragments;

final class PageLoadRunnable implements Runnable {
    final BookedlistDetailFragment fragment;

    PageLoadRunnable(BookedlistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.shopFinder.registerListener(fragment.shopCallback);
    }
}
