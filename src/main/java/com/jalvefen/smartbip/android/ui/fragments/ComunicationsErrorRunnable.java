/*
 * Runs on the UI thread after a failed news request. It closes the fragment's progress dialog and
 * reports the call's network error through DialogHelper.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ComunicationsErrorRunnable implements Runnable {
    ComunicationsErrorRunnable(ComunicationsCallback owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        owner.fragment.progressDialog.dismiss();
        DialogHelper.showNetworkError(owner.fragment.getActivity(), call);
    }

    final ComunicationsCallback owner;
    final AbstractCall call;
}
