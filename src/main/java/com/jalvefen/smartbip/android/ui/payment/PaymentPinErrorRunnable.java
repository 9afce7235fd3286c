/*
 * Runs on the UI thread after a PIN result call reports an error. It dismisses the progress dialog
 * and shows the error message resource.
 */
package com.jalvefen.smartbip.android.ui.payment;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.payment.call.ProcessPaymentCall;
import com.jalvefen.smartbip.android.util.DialogHelper;

class PaymentPinErrorRunnable implements Runnable {

    final PaymentPinNetworkCallback activity;
    final AbstractCall call;
    final int errorMessageId;

    PaymentPinErrorRunnable(PaymentPinNetworkCallback activity, AbstractCall call, int errorMessageId) {
        this.activity = activity;
        this.call = call;
        this.errorMessageId = errorMessageId;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();

        // The call is cast now so that the dialog's listener can later read the call's own error
        // message. A call of another type throws here, before any dialog appears.
        final ProcessPaymentCall result = (ProcessPaymentCall) call;

        DialogHelper.showHelpDialog(activity.activity, activity.activity.getString(errorMessageId),
                new PaymentPinErrorDialogListener(this, result));
    }

}
