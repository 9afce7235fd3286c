package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.barcode.scanner.BarcodeScanner;

/**
 * Runnable that calls start on the given scanner when run.
 */
class ScannerStartTask implements Runnable {
    
    final ShoppingScannerActivity activity;
    final BarcodeScanner scanner;


    ScannerStartTask(ShoppingScannerActivity activity, BarcodeScanner scanner) {
        this.activity = activity;
        this.scanner = scanner;
    }


    @Override
    public void run() {
        scanner.start();
    }
    
}
