/*
 * Submits the held coupon list to the coupon service for processing on the primary client's shop
 * lane, with results reported to the given listener.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.coupons.api.CouponListener;

import java.util.List;

class CouponingProcessLoadRunnable implements Runnable {
    final CouponingProcessActivity activity;
    final List coupons;
    final CouponListener callback;

    CouponingProcessLoadRunnable(CouponingProcessActivity activity, List coupons, CouponListener callback) {
        this.activity = activity;
        this.coupons = coupons;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The lane is read when run executes, not when the runnable is built.
        activity.couponService.processTerm(SmartBipApplication.getPrimaryClient().getConnectionParameters().getShopLane(), coupons, callback);
    }
}
