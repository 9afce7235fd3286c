/*
 * Connection callback for a scanned code that keeps the connector doing the connecting. Success is
 * posted to ScanSuccessRunnable, which starts the transaction with that connector. Failure is
 * posted to ScanErrorRunnable, which shows the error text.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.SecureConnector;

/**
 * A callback to start a transaction once the connection has been established
 */
class ScanResultCallback implements ConnectionCallback {

    final PaymentStartScannerActivity activity;

    final SecureConnector scanner;

    ScanResultCallback(PaymentStartScannerActivity activity, SecureConnector scanner) {
        this.activity = activity;
        this.scanner = scanner;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ScanSuccessRunnable(this));
    }

    @Override
    public void onError(final String error) {
        activity.runOnUiThread(new ScanErrorRunnable(this, error));
    }
}
