/*
 * Clears both stored feed details when the bill dialog closes, so the next detail load cannot show
 * a detail left over from this one.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class FeedDialogDismissListener implements DialogInterface.OnDismissListener {
	final ShowFeedDialogRunnable runnable;

	FeedDialogDismissListener(ShowFeedDialogRunnable runnable_) {
		runnable = runnable_;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		runnable.callback.activity.shoppingFeedDetail = null;
		runnable.callback.activity.payFeedDetail = null;

	}
}
