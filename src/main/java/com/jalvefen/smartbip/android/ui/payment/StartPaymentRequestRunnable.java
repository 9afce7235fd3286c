/*
 * Background task that requests payment for the session basket through the primary client. It
 * passes an amount of 0 where the not-completed retry passes the basket's net price. The fixed
 * 5000 and 60000 match the values in the other payment calls.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;

class StartPaymentRequestRunnable implements Runnable {

    final PaymentStartScannerActivity activity;

    final ResultListener callback;

    StartPaymentRequestRunnable(PaymentStartScannerActivity activity, ResultListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        activity.paymentManager.processPayment(SmartBipApplication.getPrimaryClient(),
                activity.servicesManager.getBasket().getId(), 0d, 5000, 60000, callback);
    }
}
