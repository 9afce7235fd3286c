/*
 * Stops the shopping scanner when a barcode is decoded, then passes the barcode and its captured
 * frame to the activity's onBarcodeScanned.
 */
package com.jalvefen.smartbip.android.ui;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

class ShoppingScannerBarcodeListener implements ScanResultListener {
    
    final ShoppingScannerActivity activity;

    ShoppingScannerBarcodeListener(ShoppingScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBarcodeFound(Barcode barcode, Bitmap frame) {
        this.activity.scanner.stop();
        this.activity.onBarcodeScanned(barcode, frame);
    }

}
