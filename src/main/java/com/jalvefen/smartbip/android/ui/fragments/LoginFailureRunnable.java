/*
 * Runs on the UI thread after a failed profile load. It closes the wait dialog and hands the raw
 * response of the call (which must be a ProfileBaseCall) to showLoginError.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.profile.calls.ProfileBaseCall;

import it.app3.android.libs.network.AbstractCall;

class LoginFailureRunnable implements Runnable {

    final LoginCallListener listener;
    final AbstractCall call;

    LoginFailureRunnable(LoginCallListener listener, AbstractCall call) {
        this.listener = listener;
        this.call = call;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.dismiss();
        listener.fragment.showLoginError(((ProfileBaseCall) call).getRawResponse(), call);
    }

}
