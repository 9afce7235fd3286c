/*
 * Takes the result of the coupon request made when shopping ends and moves it to the UI thread. A
 * status code goes to the error runnable and a finished call goes to the coupon runnable; either
 * one dismisses the shared progress dialog.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.coupons.api.CouponListener;

import it.app3.android.libs.network.AbstractCall;

class EndShoppingCallback implements CouponListener {
	final EndShoppingActivity activity;
	final ProgressDialog dialog;

	EndShoppingCallback(EndShoppingActivity activity_, ProgressDialog dialog_) {
		activity = activity_;
		dialog = dialog_;
	}

	@Override
	public void onCallStatus(int statusCode, AbstractCall call) {
		activity.runOnUiThread(new ShowErrorRunnable(this, statusCode));
	}

	@Override
	public void onCallDone(AbstractCall call) {
		activity.runOnUiThread(new ShowCouponsRunnable(this, call));

	}
}
