/*
 * Starts a lookup of the given code through the activity's smartlistRepository and reports the
 * outcome to the activity's resultListener.
 */
package com.jalvefen.smartbip.android.ui;

class QRScannerLookupRunnable implements Runnable {
    
    final QRScannerActivity activity;
    final String code;

    QRScannerLookupRunnable(QRScannerActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        this.activity.smartlistRepository.executeRequest(this.code, this.activity.resultListener);
    }
    
}
