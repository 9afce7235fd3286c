package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.bookedlist.request.CreateBookedlistCall;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.network.AbstractCall;

/**
 * On a failed bookedlist call, the progress dialog is closed first, then the network error for
 * that call is shown.
 */
final class BookedlistCallErrorRunnable implements Runnable {
    final BookedlistCallListener listener;
    final AbstractCall call;

    BookedlistCallErrorRunnable(BookedlistCallListener listener,
                                AbstractCall call) {
        this.listener = listener;
        this.call = call;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.dismiss();
        // A list whose creation failed is not on the server, so the next save creates it again.
        if (call instanceof CreateBookedlistCall) {
            listener.fragment.bookedlist = null;
        }
        DialogHelper.showNetworkError(listener.fragment.getActivity(), call);
    }
}
