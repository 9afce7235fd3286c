/*
 * UI-thread step after a failed password recovery: it closes the progress dialog, then lets the
 * fragment show the error carried by the call.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;

class PasswordErrorRunnable implements Runnable {

    final RetrievePasswordCallback owner;
    final AbstractCall call;

    PasswordErrorRunnable(RetrievePasswordCallback owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        owner.progressDialog.dismiss();
        owner.fragment.handleResponse(call);
    }
}
