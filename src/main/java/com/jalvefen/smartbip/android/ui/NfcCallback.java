/*
 * Connection result handler for the NFC screen. Success posts NfcSuccessTask, which starts the
 * shopping session with the same connector. An error posts NfcErrorTask with the error text, and
 * both run on the UI thread.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.SecureConnector;

class NfcCallback implements ConnectionCallback {
    final NfcReaderActivity activity;
    final SecureConnector connector;

    NfcCallback(NfcReaderActivity activity, SecureConnector connector) {
        this.activity = activity;
        this.connector = connector;
    }
    
    @Override
    public void onSuccess() {
        activity.runOnUiThread(new NfcSuccessTask(this));
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(new NfcErrorTask(this, error));
    }

}
