/*
 * Receives the connection outcome for the not-completed payment screen and moves both cases onto
 * the UI thread. Success posts a runnable that requests payment through the stored connector.
 * Failure posts one that shows the error text exactly as received.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.SecureConnector;

/**
 * A callback to start a transaction once the connection has been established
 */
class NotCompletedCallback implements ConnectionCallback {

    final PaymentNotCompletedActivity activity;

    final SecureConnector scanner;

    NotCompletedCallback(PaymentNotCompletedActivity activity, SecureConnector scanner) {
        this.activity = activity;
        this.scanner = scanner;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new NotCompletedRunnable(this));
    }

    @Override
    public void onError(final String error) {
        activity.runOnUiThread(new NotCompletedMessageRunnable(this, error));
    }
}
