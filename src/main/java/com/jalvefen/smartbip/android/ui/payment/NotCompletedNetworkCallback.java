/*
 * Result listener for a payment requested from the not-completed screen. Both outcomes are posted
 * to the UI thread and carry this object, so the runnables can reach the screen and the progress
 * dialog. Errors go to NotCompletedErrorCodeRunnable; successes go to NotCompletedResultRunnable,
 * which inspects the returned call.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.presenter.async.ResultListener;

/**
 * A listener for a start payment call
 */
class NotCompletedNetworkCallback implements ResultListener {

    final PaymentNotCompletedActivity activity;
    /**
     * Opened by the caller and dismissed by whichever runnable handles the outcome.
     */
    final ProgressDialog progressDialog;

    NotCompletedNetworkCallback(PaymentNotCompletedActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onError(final int errorMessageId, final AbstractCall call) {
        activity.runOnUiThread(new NotCompletedErrorCodeRunnable(this, errorMessageId));
    }

    @Override
    public void onSuccess(final AbstractCall call) {
        activity.runOnUiThread(new NotCompletedResultRunnable(this, call));
    }
}
