/*
 * Collects the instance ids of the selected rows, in adapter order, and hands them to
 * processCoupons.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.view.View;

import com.jalvefen.smartbip.android.dto.CouponDto;

import java.util.ArrayList;
import java.util.List;

class ProcessClickListener implements View.OnClickListener {

	final CouponingProcessActivity activity;

	ProcessClickListener(final CouponingProcessActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(final View view) {
		// The list stays empty when nothing is selected and is still passed on.
		final List<String> ids = new ArrayList<String>();

		for (final CouponDto coupon : activity.adapter.getItems()) {
			if (coupon.isSelected()) {
				ids.add(coupon.getItem().getInstanceId());
			}
		}

		activity.processCoupons(ids);
	}

}
