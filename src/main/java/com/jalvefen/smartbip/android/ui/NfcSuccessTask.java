/*
 * After the NFC connection succeeds, starts the shopping session on the UI thread with the same
 * connector.
 */
package com.jalvefen.smartbip.android.ui;

class NfcSuccessTask implements Runnable {
    final NfcCallback callback;

    NfcSuccessTask(NfcCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        callback.activity.startShoppingSession(callback.connector);
    }

}
