/*
 * Listener for the password recovery request that posts its outcome to the UI thread,
 * PasswordSuccessRunnable on finish and PasswordErrorRunnable on error. Both share the fragment
 * and progress dialog held here.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class RetrievePasswordCallback extends LoggingCallListener {

    final RetrievePasswordFragment fragment;
    final ProgressDialog progressDialog;

    RetrievePasswordCallback(RetrievePasswordFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // With the fragment detached getActivity() is null, so no runnable is posted.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new PasswordSuccessRunnable(this));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new PasswordErrorRunnable(this, call));
    }
}
