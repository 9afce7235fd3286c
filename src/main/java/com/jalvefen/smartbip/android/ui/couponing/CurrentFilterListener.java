/*
 * Filter button that switches the fragment to "current" coupons, marks the clicked view selected
 * and pressed, and reloads the list from the start.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.view.View;

class CurrentFilterListener implements View.OnClickListener {

	final CouponsFragment fragment;

	CurrentFilterListener(final CouponsFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(final View v) {
		fragment.filter = "current";

		v.setSelected(true);
		v.setPressed(true);

		fragment.reloadCoupons();
	}

}
