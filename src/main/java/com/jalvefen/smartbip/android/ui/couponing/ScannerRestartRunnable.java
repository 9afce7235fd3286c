/*
 * After a successful connection, loads coupons on the UI thread using the connector the callback
 * holds.
 */
package com.jalvefen.smartbip.android.ui.couponing;

class ScannerRestartRunnable implements Runnable {
    final ScannerCallback parent;

    ScannerRestartRunnable(ScannerCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.loadCoupons(parent.scanner);
    }
}
