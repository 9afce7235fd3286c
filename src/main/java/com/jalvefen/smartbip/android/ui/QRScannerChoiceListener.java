/*
 * Handles a pick from a dialog of candidate codes, using the tapped index to look up the string in
 * choices and passing it to the activity as if it had been scanned.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class QRScannerChoiceListener implements DialogInterface.OnClickListener {
    
    final QRScannerActivity activity;
    final String[] choices;

    QRScannerChoiceListener(QRScannerActivity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onQrCodeScanned(this.choices[which]);
    }
    
}
