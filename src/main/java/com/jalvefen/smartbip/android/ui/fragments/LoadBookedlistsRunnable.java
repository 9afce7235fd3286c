/*
 * Runs on the thread started by loadBookedlists and asks the module for lists, using selectedId
 * and the fragment's shared callback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoadBookedlistsRunnable implements Runnable {

    LoadBookedlistsRunnable(BookedlistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.service.getBookedlists(fragment.selectedId, fragment.callback);
    }

    final BookedlistsFragment fragment;
}
