/*
 * On the UI thread, starts the code check on the scanner screen using the connector that has just
 * connected.
 */
package com.jalvefen.smartbip.android.ui.payment;

class ScanSuccessRunnable implements Runnable {

    final ScanResultCallback activity;

    ScanSuccessRunnable(ScanResultCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.activity.startTransaction(activity.scanner);
    }

}
