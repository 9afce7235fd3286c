/*
 * Receives the outcome of connecting a scanner connector and moves to the UI thread. On success it
 * loads coupons through the same connector; on error it shows the message text as received.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.SecureConnector;

class ScannerCallback implements ConnectionCallback {
    final CouponingStartScannerActivity activity;
    final SecureConnector scanner;

    ScannerCallback(CouponingStartScannerActivity activity, SecureConnector scanner) {
        this.activity = activity;
        this.scanner = scanner;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ScannerRestartRunnable(this));
    }

    @Override
    public void onError(String errorMessage) {
        activity.runOnUiThread(new ScannerErrorRunnable(this, errorMessage));
    }
}
