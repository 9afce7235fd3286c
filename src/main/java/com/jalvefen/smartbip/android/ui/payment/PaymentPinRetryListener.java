/*
 * Dialog listener on the PIN screen. Only the positive button calls cancelPayment; the other
 * buttons leave the payment as it is.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.content.DialogInterface;

/**
 * Click listener for the payment pin screen dialog
 */
class PaymentPinRetryListener implements DialogInterface.OnClickListener {

    final PaymentPinActivity activity;

    PaymentPinRetryListener(PaymentPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.cancelPayment();
        }
    }
}
