/*
 * Bridges a code picked from a selection dialog into the scanner activity's detection path by
 * converting the chosen item to a barcode and passing no image.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;
import com.jalvefen.smartbip.android.barcode.select.dialog.CodeChoiceListener;

class BarcodeResultListener implements CodeChoiceListener {
    final CouponingStartScannerActivity activity;

    BarcodeResultListener(CouponingStartScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeChosen(BarcodeItem item) {
        activity.onBarcodeDetected(item.toBarcode(), null);
    }
}
