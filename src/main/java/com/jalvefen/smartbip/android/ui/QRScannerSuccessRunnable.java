/*
 * Runs on the UI thread after a successful product lookup, closing the progress dialog and handing
 * the fetched product to the activity through returnProduct.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.data.products.requests.BarcodeProductRequest;

import it.app3.android.libs.network.AbstractCall;

class QRScannerSuccessRunnable implements Runnable {
    
    final QRScannerCallback parent;
    final AbstractCall call;

    QRScannerSuccessRunnable(QRScannerCallback parent, AbstractCall call) {
        this.parent = parent;
        this.call = call;
    }

    @Override
    public void run() {
        this.parent.activity.progressDialog.dismiss();
        // Needs a BarcodeProductRequest; any other call type throws ClassCastException.
        this.parent.activity.returnProduct(((BarcodeProductRequest) call).getProduct());
    }
    
}
