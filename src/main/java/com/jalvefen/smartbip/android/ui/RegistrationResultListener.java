/*
 * Used when the code comes from a choice dialog rather than the camera. The chosen item's code
 * goes through the same returnResult path as a scanned barcode.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;
import com.jalvefen.smartbip.android.barcode.select.dialog.CodeChoiceListener;

class RegistrationResultListener implements CodeChoiceListener {
    
    final RegistrationScannerActivity activity;

    RegistrationResultListener(RegistrationScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeChosen(BarcodeItem barcodeItem) {
        this.activity.returnResult(barcodeItem.code);
    }

}
