/*
 * Sends the fragment's bookedlist to the service as an update, with networkCallback as listener;
 * both fields are read when this runs.
 */
package com.jalvefen.smartbip.android.ui.fragments;

final class CartRefreshRunnable implements Runnable {
    final BookedlistDetailFragment fragment;

    CartRefreshRunnable(BookedlistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.bookedlistService.updateBookedlist(fragment.bookedlist,
                fragment.networkCallback);
    }
}
