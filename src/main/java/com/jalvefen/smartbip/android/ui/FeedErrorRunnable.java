/*
 * Shows the feed network error as a help dialog with no button listener, so the feeds activity
 * stays open; the list error path finishes it instead.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class FeedErrorRunnable implements Runnable {
	final FeedDetailCallback callback;

	FeedErrorRunnable(FeedDetailCallback callback_) {
		callback = callback_;
	}

	@Override
	public void run() {
		DialogHelper.showHelpDialog((Activity) callback.activity, callback.activity.getString(StringResourceIds.feed_network_error),
				(DialogInterface.OnClickListener) null);
	}
}
