/*
 * Opens the coupon scanner screen, taking its activity class from the activity factory by type.
 * The fragment must be attached, because getActivity() supplies both the caller and the intent
 * context.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory;

class StartScannerListener implements View.OnClickListener {

	final CouponsFragment fragment;

	StartScannerListener(final CouponsFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(final View view) {
		fragment.getActivity().startActivity(
				new Intent(fragment.getActivity(),
						AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.CouponingStartScanner)));
	}

}
