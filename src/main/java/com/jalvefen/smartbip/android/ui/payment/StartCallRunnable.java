/*
 * Background task that sends the connected code to the payment service for checking, together with
 * a hash of this device. The outcome goes to callback.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;
import com.jalvefen.smartbip.android.util.DeviceHasher;

class StartCallRunnable implements Runnable {

    final PaymentStartScannerActivity activity;

    final SecureConnector primaryScanner;

    final ResultListener callback;

    StartCallRunnable(PaymentStartScannerActivity activity, SecureConnector primaryScanner, ResultListener callback) {
        this.activity = activity;
        this.primaryScanner = primaryScanner;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The hash is computed on this worker thread, immediately before the call.
        final String deviceHash = DeviceHasher.computeDeviceHash(activity);
        activity.paymentManager.processCode(primaryScanner, deviceHash, callback);
    }
}
