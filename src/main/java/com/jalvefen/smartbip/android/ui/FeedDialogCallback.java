/*
 * Waits until the whole queue of calls is done, then posts the bill dialog runnable with that
 * queue to the UI thread.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.CallQueueListener;

class FeedDialogCallback extends CallQueueListener {
	final FeedsActivity activity;
	final ProgressDialog dialog;

	FeedDialogCallback(FeedsActivity activity_, ProgressDialog dialog_) {
		activity = activity_;
		dialog = dialog_;
	}

	@Override
	public void onQueueFinish(CallQueue q) {
		super.onQueueFinish(q);
		activity.runOnUiThread(new ShowFeedDialogRunnable(this, q));
	}
}
