/*
 * Dialog listener that finishes the payment scanner screen whichever button is pressed. The error
 * dialogs that end the flow share it.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.content.DialogInterface;

/**
 * A click listener that closes the scanner activity
 */
class ScannerCloseListener implements DialogInterface.OnClickListener {

    final PaymentStartScannerActivity activity;

    ScannerCloseListener(PaymentStartScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
