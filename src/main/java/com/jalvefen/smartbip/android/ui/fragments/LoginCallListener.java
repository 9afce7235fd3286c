/*
 * Listens to the profile load that LoginRequestRunnable starts and moves its outcome onto the UI
 * thread. Success runs LoginSuccessRunnable, which passes the user on to handleUser. Failure runs
 * LoginFailureRunnable, which shows the login error.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class LoginCallListener extends LoggingCallListener {

    final LoginFragment fragment;

    LoginCallListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // A null activity means the fragment is detached, so nothing is posted and the wait dialog
        // is left as it is.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoginSuccessRunnable(this, call));
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoginFailureRunnable(this, call));
        }
    }

}
