/*
 * Runs on the UI thread after a failed advice fetch. It dismisses the progress dialog and shows
 * the network error for the failed call.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.network.AbstractCall;

class ShowAdvicesErrorRunnable implements Runnable {
    final AbstractCall abstractCall;
    final LoadAdvicesCallback parent;

    ShowAdvicesErrorRunnable(LoadAdvicesCallback loadAdvicesCallback, AbstractCall abstractCall) {
        this.parent = loadAdvicesCallback;
        this.abstractCall = abstractCall;
    }

    public void run() {
        // Dismissing first keeps the progress dialog from staying on screen behind the error
        // dialog.
        this.parent.dialog.dismiss();
        DialogHelper.showNetworkError(parent.fragment.getActivity(), this.abstractCall);
    }
}
