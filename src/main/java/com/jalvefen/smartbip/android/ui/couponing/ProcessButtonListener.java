/*
 * Click listener for the action bar's cancel button on the process screen. It starts loadCoupons
 * rather than finishing the screen.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.view.View;

class ProcessButtonListener implements View.OnClickListener {

	final CouponingProcessActivity activity;

	ProcessButtonListener(final CouponingProcessActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(final View view) {
		activity.loadCoupons();
	}

}
