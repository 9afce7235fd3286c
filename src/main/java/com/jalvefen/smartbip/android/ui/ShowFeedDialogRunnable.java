/*
 * Closes the progress dialog and removes the queue's listener so the queue sends no more reports.
 * It then shows the bill dialog built from the shopping and pay details stored on the activity;
 * the dismiss listener clears those details afterwards.
 */
package com.jalvefen.smartbip.android.ui;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.CallQueueListener;

import com.jalvefen.smartbip.android.ui.widgets.BillDialog;

class ShowFeedDialogRunnable implements Runnable {
	final CallQueue queue;
	final FeedDialogCallback callback;

	ShowFeedDialogRunnable(FeedDialogCallback callback_, CallQueue queue_) {
		callback = callback_;
		queue = queue_;

	}

	@Override
	public void run() {
		callback.dialog.dismiss();
		queue.setQueueListener((CallQueueListener) null);
		BillDialog dialog = new BillDialog(callback.activity, callback.activity.shoppingFeedDetail, callback.activity.payFeedDetail);
		dialog.show();
		dialog.setOnDismissListener(new FeedDialogDismissListener(this));
	}
}
