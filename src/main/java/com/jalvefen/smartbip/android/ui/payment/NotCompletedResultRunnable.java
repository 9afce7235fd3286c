/*
 * Handles a successful retry reply on the UI thread. It dismisses the progress dialog and plays
 * the OK beep before the reply's result code is read.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.payment.call.StartPaymentCall;
import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.network.AbstractCall;

class NotCompletedResultRunnable implements Runnable {

    final NotCompletedNetworkCallback activity;

    final AbstractCall call;

    NotCompletedResultRunnable(NotCompletedNetworkCallback activity, AbstractCall call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        BeepPlayer.playOk(activity.activity);

        // The cast assumes the call delivered to this listener is a StartPaymentCall. A call of
        // any other type throws ClassCastException here.
        final StartPaymentCall result = (StartPaymentCall) call;
        // A reply that arrived through onSuccess can still carry a nonzero result code. Only 0
        // opens the PIN screen with the returned transaction id and amount; any other code shows
        // the generic error and keeps this screen.
        if (result.getResultCode() != 0) {
            DialogHelper.showHelpDialog((Activity) activity.activity, activity.activity.getString(StringResourceIds.error_generic),
                    (DialogInterface.OnClickListener) null);
        } else {
            activity.activity.openPinScreen(result.getTransactionId(), result.getAmount());
        }
    }
}
