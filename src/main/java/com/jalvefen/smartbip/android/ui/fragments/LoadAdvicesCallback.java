/*
 * Listener for the advice fetch. It hands each outcome to the UI thread, using
 * PopulateAdvicesRunnable on success and ShowAdvicesErrorRunnable on error.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class LoadAdvicesCallback extends LoggingCallListener {
    final AdvicesFragment fragment;
    final ProgressDialog dialog;

    LoadAdvicesCallback(AdvicesFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * The superclass call runs first so its logging happens even when the fragment has since
     * detached.
     */
    public void onFinish(AbstractCall abstractApiCall) {
        super.onFinish(abstractApiCall);
        // Once the fragment is detached, neither runnable is posted, so the progress dialog is not
        // dismissed by this path.
        if (this.fragment.getActivity() == null) return;
        this.fragment.getActivity().runOnUiThread(new PopulateAdvicesRunnable(this, abstractApiCall));
    }

    public void onError(AbstractCall abstractApiCall) {
        super.onError(abstractApiCall);
        if (this.fragment.getActivity() == null) return;
        this.fragment.getActivity().runOnUiThread(new ShowAdvicesErrorRunnable(this, abstractApiCall));
    }
}
