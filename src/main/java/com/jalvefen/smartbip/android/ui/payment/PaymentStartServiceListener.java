package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;
import com.jalvefen.smartbip.android.barcode.select.dialog.CodeChoiceListener;

/**
 * Handles a code chosen from the list as if it had been scanned
 */
class PaymentStartServiceListener implements CodeChoiceListener {

    final PaymentStartScannerActivity activity;

    PaymentStartServiceListener(PaymentStartScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeChosen(BarcodeItem item) {
        // A list choice has no image, so null is passed. onBarcodeScanned only reads the code.
        activity.onBarcodeScanned(item.toBarcode(), null);
    }
}
