package com.jalvefen.smartbip.android.ui.couponing;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

class BarcodeScanListener implements ScanResultListener {
    final CouponingStartScannerActivity activity;

    BarcodeScanListener(CouponingStartScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBarcodeFound(Barcode barcode, Bitmap image) {
        // Scanning stops before the code is handled so the scanner stops reporting codes
        // meanwhile.
        activity.scanner.stop();
        activity.onBarcodeDetected(barcode, image);
    }
}
