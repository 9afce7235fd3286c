/*
 * Asks the activity's feed service to load the given feed with two listeners. The per-call
 * listener gets each call's own result, and the queue listener is told when the whole queue has
 * finished.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.models.feed.ActionFeed;

import it.app3.android.libs.network.CallQueueListener;
import it.app3.android.libs.network.LoggingCallListener;

class FeedLoadRunnable implements Runnable {
	final FeedsActivity activity;
	final ActionFeed feed;
	final LoggingCallListener listener;
	final CallQueueListener queueListener;

	FeedLoadRunnable(FeedsActivity activity_, ActionFeed feed_,
			LoggingCallListener listener_, CallQueueListener queueListener_) {
		activity = activity_;
		feed = feed_;
		listener = listener_;
		queueListener = queueListener_;
	}

	@Override
	public void run() {
		activity.feedService.loadFeeds(feed, listener,queueListener);

	}
}
