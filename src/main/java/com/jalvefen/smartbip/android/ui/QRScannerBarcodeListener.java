/*
 * Receives a decoded barcode from the QR scanner, stops the scanner and hands the code text to the
 * activity's onQrCodeScanned; the preview bitmap is not used.
 */
package com.jalvefen.smartbip.android.ui;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

class QRScannerBarcodeListener implements ScanResultListener {
    
    final QRScannerActivity activity;

    QRScannerBarcodeListener(QRScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBarcodeFound(Barcode barcode, Bitmap preview) {
        this.activity.scanner.stop();
        this.activity.onQrCodeScanned(barcode.getCode());
    }
    
}
