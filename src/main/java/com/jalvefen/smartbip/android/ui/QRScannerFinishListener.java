/*
 * Dialog button handler that finishes QRScannerActivity for any button, because the which argument
 * is never checked.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class QRScannerFinishListener implements DialogInterface.OnClickListener {
    
    final QRScannerActivity activity;

    QRScannerFinishListener(QRScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
    
}
