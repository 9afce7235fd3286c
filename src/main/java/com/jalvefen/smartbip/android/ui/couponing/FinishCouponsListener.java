/*
 * Button listener for the coupon error dialog. It finishes the host only when that host is
 * CouponsActivity; inside ShoppingContainerActivity, or when detached, nothing is finished.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.content.DialogInterface;

class FinishCouponsListener implements DialogInterface.OnClickListener {

	final ShowCouponErrorRunnable parent;

	FinishCouponsListener(final ShowCouponErrorRunnable parent) {
		this.parent = parent;
	}


	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		if (parent.parent.fragment.getActivity() instanceof CouponsActivity) {
			parent.parent.fragment.getActivity().finish();
		}
	}

}
