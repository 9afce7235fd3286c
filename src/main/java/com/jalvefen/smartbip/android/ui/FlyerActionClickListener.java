/*
 * Passes the flyer action button click to the detail activity, which saves and finishes.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class FlyerActionClickListener implements View.OnClickListener {
	final FlyerDetailActivity activity;

	FlyerActionClickListener(FlyerDetailActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View v) {
		activity.saveAndFinish();
	}
}
