/*
 * Runs on the UI thread after a failed booked-lists request. It closes the progress dialog opened
 * by loadBookedlists and reports the call's network error through DialogHelper.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.util.DialogHelper;

class BookedlistsErrorRunnable implements Runnable {

    BookedlistsErrorRunnable(BookedlistsCallback callback, AbstractCall call) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void run() {
        callback.fragment.progressDialog.dismiss();
        DialogHelper.showNetworkError(callback.fragment.getActivity(), call);
    }

    final BookedlistsCallback callback;
    final AbstractCall call;
}
