/*
 * Background task that tells the payment service the user cancelled at the PIN step. It reuses the
 * transaction id and amount from the service's last result, so a start-payment reply must already
 * be stored. It passes no PIN, flag 1 and the localized cancellation text, where the PIN request
 * passes flag 0 and a null message.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;

class PaymentPinCancelRequestRunnable implements Runnable {

    final PaymentPinActivity activity;

    final ResultListener callback;

    PaymentPinCancelRequestRunnable(PaymentPinActivity activity, ResultListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        activity.paymentService
                .processResult(activity.shoppingSession.getBasket().getId(), null, activity.paymentService.getLastResult
                                ().getTransactionId(),
                        activity.paymentService.getLastResult().getAmount(), 1, activity.getString(StringResourceIds
                                .payment_cancelled_by_user),
                        5000, 60000,
                        callback);
    }
}
