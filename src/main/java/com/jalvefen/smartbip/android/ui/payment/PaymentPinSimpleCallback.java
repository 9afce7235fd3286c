/*
 * Result listener for a PIN call that shows no extra dialogs. Errors only dismiss the progress
 * dialog, with no message. Successes go to PaymentPinVerifyRunnable, which also dismisses the
 * dialog and reports failure only when the result code is 1.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.presenter.async.ResultListener;

class PaymentPinSimpleCallback implements ResultListener {

    final PaymentPinActivity activity;
    final ProgressDialog progressDialog;

    PaymentPinSimpleCallback(PaymentPinActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }


    @Override
    public void onError(final int errorMessageId, final AbstractCall call) {
        activity.runOnUiThread(new DismissDialogRunnable(this));
    }

    @Override
    public void onSuccess(final AbstractCall call) {
        activity.runOnUiThread(new PaymentPinVerifyRunnable(this, call));
    }
}
