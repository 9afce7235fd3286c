/*
 * Requests the next feed page for the filter, starting at the current offset plus the page size;
 * with offset 0 and page size 20 it passes 20.
 */
package com.jalvefen.smartbip.android.ui;

import it.app3.android.libs.network.LoggingCallListener;

class FeedRequestRunnable implements Runnable {
	final FeedsActivity activity;
	final String filter;
	final LoggingCallListener listener;

	FeedRequestRunnable(FeedsActivity activity_, String filter_, LoggingCallListener listener_) {
		activity = activity_;
		filter = filter_;
		listener = listener_;
	}

	@Override
	public void run() {
		activity.feedService.loadFeedPage(filter, activity.pageOffset + activity.pageSize, listener);

	}
}
