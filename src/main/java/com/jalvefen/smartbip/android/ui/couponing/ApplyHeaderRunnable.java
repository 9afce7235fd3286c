/*
 * Applies a finished coupon fetch on the UI thread. After dismissing the dialog and re-enabling
 * the panel, it copies the header's counts and coupons into the fragment and appends them to the
 * list.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.models.couponing.CouponHeader;
import com.jalvefen.smartbip.android.coupons.calls.CurrentCouponsCall;

import it.app3.android.libs.network.AbstractCall;

class ApplyHeaderRunnable implements Runnable {

	final CouponsCallback parent;
	final AbstractCall call;

	ApplyHeaderRunnable(final CouponsCallback parent, final AbstractCall call) {
		this.parent = parent;
		this.call = call;
	}


	@Override
	public void run() {
		parent.dialog.dismiss();

		parent.fragment.refreshPanel();

		// The cast requires the call to be the CurrentCouponsCall made by getCurrentCoupons.
		final CurrentCouponsCall caller = (CurrentCouponsCall) call;
		final CouponHeader header = caller.getHeader();

		parent.fragment.totalCoupons = header.getTotal();
		parent.fragment.usedCoupons = header.getOffset();
		parent.fragment.expiredCoupons = header.getPageSize();
		// These fields must be set before updateList, which reads coupons and totalCoupons.
		parent.fragment.coupons = header.getCoupons();

		parent.fragment.updateList();
	}

}
