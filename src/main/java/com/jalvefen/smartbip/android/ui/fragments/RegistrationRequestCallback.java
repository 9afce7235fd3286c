/*
 * Listener for a login request from the registration fragment that posts the outcome to the UI
 * thread: onFinish queues a RegistrationSuccessRunnable and onError a RegistrationErrorRunnable.
 * It keeps the entered username and password so the success step can hand them to the fragment
 * with the returned user.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class RegistrationRequestCallback extends LoggingCallListener {

    final RegistrationFragment fragment;
    final ProgressDialog progressDialog;
    final String username;
    final String password;

    RegistrationRequestCallback(RegistrationFragment fragment, ProgressDialog progressDialog, String username, String password) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // If the fragment has been detached, getActivity() is null and the result is dropped.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new RegistrationSuccessRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new RegistrationErrorRunnable(this, call));
    }
}
