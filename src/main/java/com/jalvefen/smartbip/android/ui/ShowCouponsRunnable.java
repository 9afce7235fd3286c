/*
 * Runs on the UI thread after the start-term call succeeds. It closes the progress dialog and
 * opens the couponing screen for a result, passing it the coupons the call returned.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.Intent;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.coupons.calls.StartTermCall;
import com.jalvefen.smartbip.android.models.couponing.Coupon;
import com.jalvefen.smartbip.android.ui.couponing.CouponingProcessActivity.CouponData;

import it.app3.android.libs.network.AbstractCall;

import java.util.List;

class ShowCouponsRunnable implements Runnable {
	final EndShoppingCallback callback;
	final AbstractCall call;

	ShowCouponsRunnable(EndShoppingCallback callback_, AbstractCall call_) {
		callback = callback_;
		call = call_;
	}

	@Override
	public void run() {

		callback.dialog.dismiss();

		// The cast needs the finished call to be a StartTermCall; the coupon list is wrapped in
		// CouponData so it can go into the intent as an extra.
		StartTermCall startCall = (StartTermCall) call;
		List<Coupon> coupons = startCall.getCoupons();

		// The screen class comes from the registry's activity factory, not a fixed class. The
		// end-shopping activity's onActivityResult gets request code 1 back.
		Intent couponIntent = new Intent(callback.activity, AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.CouponingProcess));
		couponIntent.putExtra("Coupons_List_Extra", new CouponData(coupons));
		callback.activity.startActivityForResult(couponIntent, 1);

	}
}
