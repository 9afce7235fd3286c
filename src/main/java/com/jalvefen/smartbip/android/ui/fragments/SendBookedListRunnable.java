/*
 * Runs on the thread started by sendToServer and passes the fragment's bookedlist and syncListener
 * to the module's getBookedlist.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class SendBookedListRunnable implements Runnable {

    final BookedlistBookFragment fragment;

    SendBookedListRunnable(BookedlistBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.service.getBookedlist(fragment.bookedlist, fragment.syncListener);
    }
}
