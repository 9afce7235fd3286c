/*
 * Result listener for a payment-result call made from the PIN screen. It holds the screen and the
 * progress dialog and posts each outcome to the UI thread: errors to PaymentPinErrorRunnable and
 * successes to PaymentPinResultRunnable. Both runnables read these two fields.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.presenter.async.ResultListener;

/**
 * A listener for the payment result call
 */
class PaymentPinNetworkCallback implements ResultListener {

    final PaymentPinActivity activity;
    final ProgressDialog progressDialog;

    PaymentPinNetworkCallback(PaymentPinActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }


    @Override
    public void onError(final int errorMessageId, final AbstractCall call) {
        activity.runOnUiThread(new PaymentPinErrorRunnable(this, call, errorMessageId));
    }

    @Override
    public void onSuccess(final AbstractCall call) {
        activity.runOnUiThread(new PaymentPinResultRunnable(this, call));
    }
}
