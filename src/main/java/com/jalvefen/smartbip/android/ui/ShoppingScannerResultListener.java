/*
 * Feeds a code chosen from the selection dialog into the same onBarcodeScanned path as a camera
 * scan. It converts the item to a Barcode and passes null because there is no captured frame.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;
import com.jalvefen.smartbip.android.barcode.select.dialog.CodeChoiceListener;

class ShoppingScannerResultListener implements CodeChoiceListener {
    
    final ShoppingScannerActivity activity;

    ShoppingScannerResultListener(ShoppingScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeChosen(BarcodeItem barcodeItem) {
        this.activity.onBarcodeScanned(barcodeItem.toBarcode(), null);
    }
    
}
