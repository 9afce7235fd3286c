/*
 * Dialog listener for the not-completed screen. Only the positive button calls closeShopping; the
 * negative and neutral buttons trigger nothing here.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.content.DialogInterface;

/**
 * Click listener for the payment not completed dialog
 */
class NotCompletedRetryListener implements DialogInterface.OnClickListener {

    final PaymentNotCompletedActivity activity;

    NotCompletedRetryListener(PaymentNotCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.closeShopping();
        }
    }

}
