/*
 * Shows the connection error text in a help dialog over the NFC screen, with no listener attached.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.DialogHelper;

class NfcErrorTask implements Runnable {
    final NfcCallback callback;
    final String message;

    NfcErrorTask(NfcCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }
    
    @Override
    public void run() {
        DialogHelper.showHelpDialog(callback.activity, message, null);
    }

}
