/*
 * Background task that submits the entered PIN for the session basket. The transaction id and
 * amount come from the payment service's last result, so a start-payment reply must already be
 * stored. Flag 0 and a null message mark an ordinary submission, unlike the cancel request's 1.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.presenter.async.ResultListener;

class PaymentPinRequestRunnable implements Runnable {

    final PaymentPinActivity activity;

    final String pin;

    final ResultListener callback;

    PaymentPinRequestRunnable(PaymentPinActivity activity, String pin, ResultListener callback) {
        this.activity = activity;
        this.pin = pin;
        this.callback = callback;
    }

    @Override
    public void run() {
        activity.paymentService
                .processResult(activity.shoppingSession.getBasket().getId(), pin, activity.paymentService.getLastResult
                                ().getTransactionId(),
                        activity.paymentService.getLastResult().getAmount(), 0, null,
                        5000, 60000,
                        callback);
    }
}
