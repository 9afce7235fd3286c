/*
 * UI-thread step after a successful login: closes the progress dialog, then gives the fragment the
 * user from the LoginCall together with the username and password the callback stored.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.profile.calls.LoginCall;

import it.app3.android.libs.network.AbstractCall;

class RegistrationSuccessRunnable implements Runnable {

    final RegistrationRequestCallback owner;
    final AbstractCall call;

    RegistrationSuccessRunnable(RegistrationRequestCallback owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        owner.progressDialog.dismiss();
        owner.fragment.onLoginSuccess(((LoginCall) call).getUser(), owner.username, owner.password);
    }
}
