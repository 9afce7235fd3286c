/*
 * Asks the bookedlist service to delete the fragment's bookedlist, reporting to networkCallback;
 * both fields are read only when this runs.
 */
package com.jalvefen.smartbip.android.ui.fragments;

final class CartRemoveRunnable implements Runnable {
    final BookedlistDetailFragment fragment;

    CartRemoveRunnable(BookedlistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.bookedlistService.deleteBookedlist(fragment.bookedlist,
                fragment.networkCallback);
    }
}
