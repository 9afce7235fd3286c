/*
 * Reloads the feeds with the activity's current filter type when the refresh view is clicked.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class FeedsRefreshClickListener implements View.OnClickListener {
	final FeedsActivity activity;

	FeedsRefreshClickListener(FeedsActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View v) {
		activity.loadFeeds(activity.filterType);

	}
}
