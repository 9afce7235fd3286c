/*
 * Runs on the UI thread after a successful PIN call and dismisses the progress dialog first.
 */
package com.jalvefen.smartbip.android.ui.payment;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.payment.call.ProcessPaymentCall;

class PaymentPinVerifyRunnable implements Runnable {

    final PaymentPinSimpleCallback activity;

    final AbstractCall call;

    PaymentPinVerifyRunnable(PaymentPinSimpleCallback activity, AbstractCall call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        final ProcessPaymentCall call1 = (ProcessPaymentCall) call;
        // Only result code 1 is treated as a failure. Code 0, or any other value, leaves the
        // screen unchanged.
        if (call1.getResultCode() == 1) {
            activity.activity.onPaymentFailed(call1.getErrorMessage());
        }
    }
}
