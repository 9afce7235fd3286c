/*
 * Listens for results from the service-activation scanner screen. When a barcode is decoded, it
 * first stops the screen's scanner so no further results arrive, then passes only the decoded code
 * text to the screen and ignores the bitmap.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

/**
 * Result listener to grab, when found, the barcode from the scanner screen
 */
class ActivateScannerListener implements ScanResultListener {

    final PaymentActivateServiceScannerActivity activity;

    ActivateScannerListener(PaymentActivateServiceScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBarcodeFound(Barcode result, Bitmap barcodeImage) {
        activity.scanner.stop();
        activity.onBarcodeScanned(result.getCode());
    }

}
