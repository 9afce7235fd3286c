/*
 * Scan listener for the open-shopping screen. For each barcode found, it stops the activity's
 * scanner, then passes the barcode and its preview bitmap to the activity's scan handling.
 */
package com.jalvefen.smartbip.android.ui;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

class OpenShoppingScanListener implements ScanResultListener {
    final OpenShoppingActivity activity;

    OpenShoppingScanListener(OpenShoppingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onBarcodeFound(Barcode result, Bitmap preview) {
        activity.scanner.stop();
        activity.onBarcodeScanned(result, preview);
    }

}
