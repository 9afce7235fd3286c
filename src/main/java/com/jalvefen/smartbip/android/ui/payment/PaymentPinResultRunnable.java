/*
 * Turns a successful PIN result call into the PIN screen's next step, on the UI thread, after
 * dismissing the progress dialog.
 */
package com.jalvefen.smartbip.android.ui.payment;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.payment.call.ProcessPaymentCall;
import com.jalvefen.smartbip.android.util.DialogHelper;

class PaymentPinResultRunnable implements Runnable {

    final PaymentPinNetworkCallback activity;

    final AbstractCall call;

    PaymentPinResultRunnable(PaymentPinNetworkCallback activity, AbstractCall call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();

        final ProcessPaymentCall result = (ProcessPaymentCall) call;

        // Result code 0 completes the payment with the reply's amount, transaction id and
        // authorization code. Any other code shows the generic error and, once the dialog is
        // acknowledged, reports failure with the reply's own error message.
        if (result.getResultCode() == 0) {
            activity.activity.onPaymentCompleted(result.getAmount(), result.getTransactionId(),
                    result.getAuthorizationCode());
        } else {
            DialogHelper.showHelpDialog(activity.activity, activity.activity.getString(StringResourceIds
                    .error_generic), new PaymentPinResultDialogListener(this,
                    result));
        }
    }
}
