/*
 * Acknowledgement handler for the dialog shown when a PIN call reports an error. Whichever button
 * is pressed, it reaches the PIN screen through the runnable and the network callback and reports
 * the failure, passing that call's error message.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.payment.call.ProcessPaymentCall;

class PaymentPinErrorDialogListener implements DialogInterface.OnClickListener {

    final ProcessPaymentCall response;
    final PaymentPinErrorRunnable activity;

    PaymentPinErrorDialogListener(PaymentPinErrorRunnable activity, ProcessPaymentCall response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.activity.activity.onPaymentFailed(response.getErrorMessage());
    }

}
