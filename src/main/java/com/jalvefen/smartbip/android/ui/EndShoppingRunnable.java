/*
 * Starts the coupon term for the application's primary client through the activity's coupon
 * service, and reports the outcome to the listener it was given.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.coupons.api.CouponListener;

class EndShoppingRunnable implements Runnable {
	final EndShoppingActivity activity;
	final CouponListener listener;

	EndShoppingRunnable(EndShoppingActivity activity_, CouponListener listener_) {
		activity = activity_;
		listener = listener_;
	}

	@Override
	public void run() {
		activity.couponService.startTerm(SmartBipApplication.getPrimaryClient(), listener);
	}
}
