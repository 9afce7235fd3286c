/*
 * Filter button that switches the fragment to "used" coupons and reloads from the start. Unlike
 * the current filter, it leaves the view's selected state alone.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.view.View;

class UsedFilterListener implements View.OnClickListener {

	final CouponsFragment fragment;

	UsedFilterListener(final CouponsFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(final View v) {
		fragment.filter = "used";

		fragment.reloadCoupons();
	}

}
