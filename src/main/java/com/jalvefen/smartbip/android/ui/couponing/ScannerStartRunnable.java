/*
 * Asks the activity's coupon service to start a coupon session over the given connector, with
 * results going to the supplied listener on whatever thread runs this.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.coupons.api.CouponListener;

class ScannerStartRunnable implements Runnable {
    final CouponingStartScannerActivity activity;
    final SecureConnector scanner;
    final CouponListener callback;

    ScannerStartRunnable(CouponingStartScannerActivity activity, SecureConnector scanner, CouponListener callback) {
        this.activity = activity;
        this.scanner = scanner;
        this.callback = callback;
    }

    @Override
    public void run() {
        activity.couponService.startTerm(scanner, callback);
    }
}
