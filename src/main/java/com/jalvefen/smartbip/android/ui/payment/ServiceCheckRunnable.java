/*
 * Decides on the UI thread whether the checked code may proceed, using the payment service's last
 * stored result rather than the delivered call.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ServiceCheckRunnable implements Runnable {

    final PaymentStartCallback activity;

    ServiceCheckRunnable(PaymentStartCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // On success the progress dialog stays open and is handed to sendPaymentRequest. On
        // failure it is dismissed, the failure beep plays, and the service-disabled message closes
        // the screen once acknowledged.
        if (activity.activity.paymentManager.getLastResult().isSuccessful()) {
            BeepPlayer.playOk(activity.activity);
            activity.activity.sendPaymentRequest(activity.progressDialog);
        } else {
            activity.progressDialog.dismiss();
            BeepPlayer.playKo(activity.activity);
            DialogHelper.showHelpDialog(activity.activity, activity.activity.getString(StringResourceIds
                    .payment_check_service_disabled), activity.activity.closeListener);
        }
    }
}
