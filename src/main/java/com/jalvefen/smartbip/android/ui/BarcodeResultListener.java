/*
 * Scan callback for the lane-change screen that, on each decoded barcode, stops the activity's
 * scanner and then hands the barcode and preview image to the activity.
 */
package com.jalvefen.smartbip.android.ui;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

class BarcodeResultListener implements ScanResultListener {
    
    final ChangeShoppingLaneActivity activity;
    
    
    BarcodeResultListener(ChangeShoppingLaneActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onBarcodeFound(Barcode barcode, Bitmap preview) {
        // The scanner is stopped before the activity handles the result, and CancelScanListener is
        // what starts it again.
        activity.scanner.stop();
        activity.onBarcodeScanned(barcode, preview);
    }
    
}
