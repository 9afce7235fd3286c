package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.bookedlist.request.GetBookedlistsCall;

class BookedlistsSuccessRunnable implements Runnable {

    BookedlistsSuccessRunnable(BookedlistsCallback callback, AbstractCall call) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void run() {
        callback.fragment.progressDialog.dismiss();
        // The call must be a GetBookedlistsCall. The list is replaced, not merged, and
        // populateList then filters it.
        callback.fragment.bookedlists = ((GetBookedlistsCall) call).getBookedlists();
        callback.fragment.populateList();
    }

    final BookedlistsCallback callback;
    final AbstractCall call;
}
