/*
 * Runs after a failed item request. It closes the item fragment's progress dialog, reached through
 * the ItemCallback owner, and reports the call's network error.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ErrorDismissRunnable implements Runnable {

    ErrorDismissRunnable(ItemCallback owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        owner.fragment.progressDialog.dismiss();
        DialogHelper.showNetworkError(owner.fragment.getActivity(), call);
    }
    final ItemCallback owner;
    final AbstractCall call;
}
