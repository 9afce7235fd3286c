/*
 * Scan listener for the booked-list scanner screen. For each barcode found, it stops the
 * activity's scanner and then hands the code text to the activity's search.
 */
package com.jalvefen.smartbip.android.ui;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

class BookedlistScanListener implements ScanResultListener {
    final BookedlistScannerActivity activity;

    BookedlistScanListener(BookedlistScannerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onBarcodeFound(Barcode result, Bitmap bitmap) {
        activity.scanner.stop();
        activity.searchBarcode(result.getCode());
    }

}
