/*
 * Reports a failed start-payment call on the UI thread. It dismisses the progress dialog, plays
 * the failure beep, and shows the given message resource with the scanner's closeListener, so
 * acknowledging the dialog closes the scanner screen.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ErrorCodeRunnable implements Runnable {

    final PaymentStartCallback activity;

    final int errorMessageId;

    ErrorCodeRunnable(PaymentStartCallback activity, int errorMessageId) {
        this.activity = activity;
        this.errorMessageId = errorMessageId;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        BeepPlayer.playKo(activity.activity);
        DialogHelper.showHelpDialog(activity.activity, activity.activity.getString(errorMessageId), activity.activity
                .closeListener);
    }
}
