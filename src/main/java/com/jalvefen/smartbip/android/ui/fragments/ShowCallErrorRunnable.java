/*
 * Runs on the UI thread after the advice fetch fails. It closes the progress dialog, then passes
 * the failed call to DialogHelper to show a network error.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.network.AbstractCall;

class ShowCallErrorRunnable implements Runnable {
    final AbstractCall call;

    final InitiativeCall owner;

    ShowCallErrorRunnable(InitiativeCall owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        this.owner.dialog.dismiss();
        DialogHelper.showNetworkError(this.owner.fragment.getActivity(), this.call);
    }
}
