/*
 * Background task that submits a payment for a given basket id and amount. It uses the
 * not-completed screen's payment service and the connector that has just connected. The fixed
 * arguments 5000 and 60000 are the same values passed by the other payment calls in this package,
 * and the outcome goes to callback.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;

class NotCompletedRetryRunnable implements Runnable {

    final PaymentNotCompletedActivity activity;

    final SecureConnector scanner;

    final int code;

    final double amount;

    final ResultListener callback;

    NotCompletedRetryRunnable(PaymentNotCompletedActivity activity, SecureConnector scanner, int code, double amount,
                              ResultListener callback) {
        this.activity = activity;
        this.scanner = scanner;
        this.code = code;
        this.amount = amount;
        this.callback = callback;
    }

    @Override
    public void run() {
        activity.paymentService.processPayment(scanner, code, amount, 5000, 60000,
                callback);
    }
}
