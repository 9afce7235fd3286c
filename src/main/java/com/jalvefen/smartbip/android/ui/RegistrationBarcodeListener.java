/*
 * Stops the registration scanner as soon as a barcode is decoded, then passes that code to the
 * activity's returnResult; the frame bitmap is not used.
 */
package com.jalvefen.smartbip.android.ui;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

class RegistrationBarcodeListener implements ScanResultListener {
    
    final RegistrationScannerActivity activity;

    RegistrationBarcodeListener(RegistrationScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBarcodeFound(Barcode barcode, Bitmap preview) {
        this.activity.scanner.stop();
        this.activity.returnResult(barcode.getCode());
    }

}
