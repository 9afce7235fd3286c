/*
 * Reports a failed coupon fetch on the UI thread. It dismisses the progress dialog, re-enables the
 * panel, resolves the error code as a string resource id, and shows a help dialog whose button may
 * finish the host.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ShowCouponErrorRunnable implements Runnable {

	final CouponsCallback parent;
	final int errorCode;

	ShowCouponErrorRunnable(final CouponsCallback parent, final int errorCode) {
		this.parent = parent;
		this.errorCode = errorCode;
	}


	@Override
	public void run() {
		parent.dialog.dismiss();

		parent.fragment.refreshPanel();

		final String message = parent.fragment.getString(errorCode);
		final DialogInterface.OnClickListener listener = new FinishCouponsListener(this);

		DialogHelper.showHelpDialog(parent.fragment.getActivity(), message, listener);
	}

}
