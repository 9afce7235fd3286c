/*
 * Turns a code picked in the choice dialog into a Barcode and feeds it into the same handling as a
 * camera scan. A null preview is passed because no image exists.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;
import com.jalvefen.smartbip.android.barcode.select.dialog.CodeChoiceListener;

class OpenShoppingResultListener implements CodeChoiceListener {
    final OpenShoppingActivity activity;
    
    OpenShoppingResultListener(OpenShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeChosen(BarcodeItem chosen) {
        activity.onBarcodeScanned(chosen.toBarcode(), null);
    }
}
