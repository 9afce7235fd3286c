/*
 * Closes the flyer detail screen with RESULT_CANCELED, so the caller's onActivityResult sees a
 * cancel and not a saved result.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.view.View;

class FlyerCloseClickListener implements View.OnClickListener {
	final FlyerDetailActivity activity;

	FlyerCloseClickListener(FlyerDetailActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
