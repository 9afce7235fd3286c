/*
 * Routes the result of a network call made from the QR scanner to the UI thread. After the
 * inherited logging, success posts QRScannerSuccessRunnable and error posts
 * QRScannerFailureRunnable, each holding the call.
 */
package com.jalvefen.smartbip.android.ui;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class QRScannerCallback extends LoggingCallListener {
    
    final QRScannerActivity activity;

    QRScannerCallback(QRScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        this.activity.runOnUiThread(new QRScannerSuccessRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        this.activity.runOnUiThread(new QRScannerFailureRunnable(this, call));
    }
    
}
