package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.coupons.api.CouponListener;

class CouponingRetryRunnable implements Runnable {
    final CouponingProcessActivity activity;
    final CouponListener callback;

    CouponingRetryRunnable(CouponingProcessActivity activity, CouponListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Aborts the coupon session at the primary client's lane and reuses the listener passed in,
        // so the same handler gets the results.
        activity.couponService.abortTerm(SmartBipApplication.getPrimaryClient().getConnectionParameters().getShopLane(), callback);
    }
}
