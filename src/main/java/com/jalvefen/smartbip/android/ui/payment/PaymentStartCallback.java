/*
 * Listener for the code check that starts once a scanned code has connected. Errors are posted to
 * ErrorCodeRunnable and successes to ServiceCheckRunnable. The returned call is not read;
 * ServiceCheckRunnable reads the payment service's last result instead. On success, the progress
 * dialog passes on to the payment request still open.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.presenter.async.ResultListener;

/**
 * A listener for the call started from a scanned code
 */
class PaymentStartCallback implements ResultListener {

    final PaymentStartScannerActivity activity;
    final ProgressDialog progressDialog;

    PaymentStartCallback(PaymentStartScannerActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onError(final int errorMessageId, final AbstractCall call) {
        activity.runOnUiThread(new ErrorCodeRunnable(this, errorMessageId));
    }

    @Override
    public void onSuccess(final AbstractCall result) {
        activity.runOnUiThread(new ServiceCheckRunnable(this));
    }

}
