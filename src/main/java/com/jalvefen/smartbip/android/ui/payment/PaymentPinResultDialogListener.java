/*
 * Acknowledgement handler for the dialog shown when a PIN result carries a nonzero result code.
 * Whichever button is pressed, it reports the payment as failed to the PIN screen, passing the
 * error message from that reply.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.payment.call.ProcessPaymentCall;

class PaymentPinResultDialogListener implements DialogInterface.OnClickListener {

    final ProcessPaymentCall response;
    final PaymentPinResultRunnable activity;

    PaymentPinResultDialogListener(PaymentPinResultRunnable activity, ProcessPaymentCall response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.activity.activity.onPaymentFailed(response.getErrorMessage());
    }

}
