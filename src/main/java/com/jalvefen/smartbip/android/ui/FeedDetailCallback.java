/*
 * Keeps each loaded feed detail on the feeds activity and picks the field by the call's feed type.
 * When a call fails, it shows a network error dialog on the UI thread.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.feed.load.request.DetailFeedCall;
import com.jalvefen.smartbip.android.models.feed.DetailPayFeed;
import com.jalvefen.smartbip.android.models.feed.DetailShoppingFeed;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class FeedDetailCallback extends LoggingCallListener {
	final FeedsActivity activity;

	FeedDetailCallback(FeedsActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		// The cast expects every call sent to this listener to be a detail feed call; a type other
		// than "shopping" or "pay" leaves both activity fields as they were.
		DetailFeedCall dfCall = (DetailFeedCall) call;
		if (dfCall.getFeedType().equals("shopping")) {
			activity.shoppingFeedDetail = (DetailShoppingFeed) dfCall.getDetailFeed();
		}
		if (dfCall.getFeedType().equals("pay")) {
			activity.payFeedDetail = (DetailPayFeed) dfCall.getDetailFeed();
		}
	}

	@Override
	public void onError(AbstractCall call) {
		super.onError(call);
		activity.runOnUiThread(new FeedErrorRunnable(this));

	}
}
