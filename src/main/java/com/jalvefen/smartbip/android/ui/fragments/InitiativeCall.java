/*
 * Listens to the advice summary fetch and carries the progress dialog opened by
 * InitiativeFragment. It moves the outcome to the UI thread: BuildListRunnable builds the list on
 * finish, and ShowCallErrorRunnable reports an error.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class InitiativeCall extends LoggingCallListener {
    final ProgressDialog dialog;
    final InitiativeFragment fragment;

    InitiativeCall(InitiativeFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // With no attached activity nothing is posted, so neither runnable runs.
        if (this.fragment.getActivity() == null) return;
        this.fragment.getActivity().runOnUiThread(new BuildListRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (this.fragment.getActivity() == null) return;
        this.fragment.getActivity().runOnUiThread(new ShowCallErrorRunnable(this, call));
    }
}
