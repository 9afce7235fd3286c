/*
 * Applies a loaded feed page on the UI thread. The progress dialog closes, and the activity's
 * total, offset and page size are replaced with the page's values. The page's actions are added to
 * the adapter, and the footer button is shown only while fewer items are loaded than the total.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.ActionFeedDto;
import com.jalvefen.smartbip.android.feed.load.request.FeedListCall;
import com.jalvefen.smartbip.android.models.feed.ActionFeed;
import com.jalvefen.smartbip.android.models.feed.Feed;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.AbstractCall;

class ShowFeedsRunnable implements Runnable {
	final AbstractCall call;
	final FeedListCallback callback;

	ShowFeedsRunnable(FeedListCallback callback_, AbstractCall call_) {
		callback = callback_;
		call = call_;
	}

	@Override
	public void run() {

		callback.dialog.dismiss();
		FeedListCall flCall = (FeedListCall) call;
		Feed feed = flCall.getFeed();
		// These values drive the next page request, which starts at offset plus page size, and the
		// footer check below.
		callback.activity.feedTotal = feed.getTotal();
		callback.activity.pageOffset = feed.getOffset();
		callback.activity.pageSize = feed.getPageSize();
		for (ActionFeed af : feed.getActions()) {
			callback.activity.feedAdapter.add(new ActionFeedDto(af));
		}
		callback.activity.feedAdapter.notifyDataSetChanged();
		// Example: feedTotal 25 with 20 items in the adapter shows the footer button; 25 items
		// hides it.
		ViewUtils.setVisible(callback.activity.footerView, ViewIds.footer_listview_button,
				callback.activity.feedAdapter.getCount() < callback.activity.feedTotal);

	}
}
