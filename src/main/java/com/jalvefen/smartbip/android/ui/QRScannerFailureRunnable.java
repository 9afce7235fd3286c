/*
 * Runs on the UI thread when a product lookup from the QR scanner fails. It closes the progress
 * dialog, shows a short toast naming the barcode and restarts the scanner.
 */
package com.jalvefen.smartbip.android.ui;

import android.widget.Toast;

import com.jalvefen.smartbip.android.data.products.requests.BarcodeProductRequest;

import it.app3.android.libs.network.AbstractCall;

class QRScannerFailureRunnable implements Runnable {
    
    final QRScannerCallback parent;
    final AbstractCall call;

    QRScannerFailureRunnable(QRScannerCallback parent, AbstractCall call) {
        this.parent = parent;
        this.call = call;
    }

    @Override
    public void run() {
        this.parent.activity.progressDialog.dismiss();
        // The call must be a BarcodeProductRequest; any other type throws ClassCastException.
        String barcode = ((BarcodeProductRequest) call).getBarcode();
        Toast.makeText(
                this.parent.activity,
                "Non è stato possibile recuperare le informazioni del prodotto: " + barcode + ".",
                Toast.LENGTH_SHORT).show();
        // QRScannerBarcodeListener stopped the scanner when the code was found, so restarting it
        // here lets the user scan again.
        this.parent.activity.scanner.start();
    }
    
}
