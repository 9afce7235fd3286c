/*
 * Asks the bookedlist service to create the fragment's bookedlist, reporting to networkCallback;
 * both fields are read when this runs.
 */
package com.jalvefen.smartbip.android.ui.fragments;

final class CartAddRunnable implements Runnable {
    final BookedlistDetailFragment fragment;

    CartAddRunnable(BookedlistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.bookedlistService.createBookedlist(fragment.bookedlist,
                fragment.networkCallback);
    }
}
