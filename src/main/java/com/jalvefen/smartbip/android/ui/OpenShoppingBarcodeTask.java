/*
 * Runnable that calls connectSkipWifi on the given connector, passing the scanned barcode's code
 * as its data. The outcome goes to the activity's barcode callback.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.barcode.scanner.Barcode;

class OpenShoppingBarcodeTask implements Runnable {
    final OpenShoppingActivity activity;
    final SecureConnector connector;
    final Barcode result;

    OpenShoppingBarcodeTask(OpenShoppingActivity activity, SecureConnector connector, Barcode result) {
        this.activity = activity;
        this.connector = connector;
        this.result = result;
    }
    @Override
    public void run() {
        connector.connectSkipWifi(activity, 
                result.getCode(), 
                activity.barcodeCallback);
    }

}
