/*
 * Closes the fragment's progress dialog, then shows the network error for the failed call. It
 * relies on sendToServer having set progressDialog before the request started.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.util.DialogHelper;

class SendBookedListErrorRunnable implements Runnable {

    final SendBookedListCallback parent;
    final AbstractCall call;

    SendBookedListErrorRunnable(SendBookedListCallback parent, AbstractCall call) {
        this.parent = parent;
        this.call = call;
    }

    @Override
    public void run() {
        parent.fragment.progressDialog.dismiss();
        DialogHelper.showNetworkError(parent.fragment.getActivity(), call);
    }
}
