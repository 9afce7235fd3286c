/*
 * Runs on the UI thread after the profile loads. It closes the wait dialog and passes the user
 * from the call (a ProfileBaseCall) to handleUser, which may show a new dialog for the next step.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.profile.calls.ProfileBaseCall;

import it.app3.android.libs.network.AbstractCall;

class LoginSuccessRunnable implements Runnable {

    final LoginCallListener listener;
    final AbstractCall call;

    LoginSuccessRunnable(LoginCallListener listener, AbstractCall call) {
        this.listener = listener;
        this.call = call;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.dismiss();
        listener.fragment.handleUser(((ProfileBaseCall) call).getUser());
    }

}
