/*
 * Dismisses the loading dialog before showing the feed network error; the error dialog's button
 * listener finishes the feeds activity.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class FeedListErrorRunnable implements Runnable {
	final FeedListCallback callback;

	FeedListErrorRunnable(FeedListCallback callback_) {
		callback = callback_;
	}

	@Override
	public void run() {
		callback.dialog.dismiss();
		DialogHelper.showHelpDialog(callback.activity, callback.activity.getString(StringResourceIds.feed_network_error), new ErrorDismissListener(this));

	}
}
