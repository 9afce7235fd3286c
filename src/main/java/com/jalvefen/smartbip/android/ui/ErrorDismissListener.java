/*
 * Closes the feeds activity when the button of the feed-list error dialog is pressed, reaching it
 * through the error runnable's callback.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnClickListener {
	final FeedListErrorRunnable runnable;

	ErrorDismissListener(FeedListErrorRunnable runnable_) {
		runnable = runnable_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		runnable.callback.activity.finish();

	}
}
