package com.jalvefen.smartbip.android.ui.couponing;

import android.app.Activity;
import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.coupons.api.CouponListener;

import it.app3.android.libs.network.AbstractCall;

/**
 * Fetch listener called off the UI thread, so both outcomes post to it. If getActivity() is null
 * by then, the dialog is dismissed instead.
 */
class CouponsCallback implements CouponListener {

	final CouponsFragment fragment;
	final ProgressDialog dialog;

	CouponsCallback(final CouponsFragment fragment, final ProgressDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}


	@Override
	public void onCallStatus(final int code, final AbstractCall call) {
		final Activity activity = fragment.getActivity();
		if (activity == null) {
			dialog.dismiss();
			return;
		}
		activity.runOnUiThread(new ShowCouponErrorRunnable(this, code));
	}

	@Override
	public void onCallDone(final AbstractCall call) {
		final Activity activity = fragment.getActivity();
		if (activity == null) {
			dialog.dismiss();
			return;
		}
		activity.runOnUiThread(new ApplyHeaderRunnable(this, call));
	}

}
