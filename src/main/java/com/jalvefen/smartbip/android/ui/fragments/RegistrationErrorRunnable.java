/*
 * UI-thread step after a failed login request: closes the progress dialog and passes the raw
 * response of the call, cast to LoginCall, to the fragment's showError.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.profile.calls.LoginCall;

import it.app3.android.libs.network.AbstractCall;

class RegistrationErrorRunnable implements Runnable {

    final RegistrationRequestCallback owner;
    final AbstractCall call;

    RegistrationErrorRunnable(RegistrationRequestCallback owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        owner.progressDialog.dismiss();
        owner.fragment.showError(((LoginCall) call).getRawResponse());
    }
}
