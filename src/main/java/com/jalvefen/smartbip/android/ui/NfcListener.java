/*
 * Receives the result of starting shopping after an NFC tag was read. A response posts NfcDoneTask
 * and an error posts NfcErrorDialogTask, each on the UI thread, while onFailure and onCancel do
 * nothing. It holds the progress dialog those tasks dismiss.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class NfcListener implements BasketListener {
    final NfcReaderActivity activity;
    final ProgressDialog dialog;

    NfcListener(NfcReaderActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onResponse(CartCall requestCall) {
        activity.runOnUiThread(new NfcDoneTask(this));
    }

    @Override
    public void onFailure(CartCall requestCall) {
        
    }

    @Override
    public void onCancel(CartCall requestCall) {
        
    }

    @Override
    public void onError(int apiErrorMessage, String basicErrorMessage) {
        // The text goes before the resource code, matching NfcErrorDialogTask's constructor order.
        activity.runOnUiThread(new NfcErrorDialogTask(this, basicErrorMessage, apiErrorMessage));
    }

}
