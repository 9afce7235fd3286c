/*
 * Worker-thread body that asks the coupon service for the fragment's current filter, starting at
 * usedCoupons plus expiredCoupons. After a reload both are 0, so the first page starts at 0.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.coupons.api.CouponListener;

class LoadCouponsRunnable implements Runnable {

	final CouponsFragment fragment;
	final CouponListener callback;

	LoadCouponsRunnable(final CouponsFragment fragment, final CouponListener callback) {
		this.fragment = fragment;
		this.callback = callback;
	}


	@Override
	public void run() {
		fragment.couponService.getCurrentCoupons(
				fragment.usedCoupons + fragment.expiredCoupons, fragment.filter, callback);
	}

}
