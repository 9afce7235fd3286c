/*
 * Turns a tap on a feed row into a detail load: it gets the row's DTO from the activity's adapter
 * by position and passes the wrapped feed to loadDetails.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jalvefen.smartbip.android.dto.ActionFeedDto;
import com.jalvefen.smartbip.android.models.feed.ActionFeed;

class FeedItemClickListener implements AdapterView.OnItemClickListener {
	final FeedsActivity activity;

	FeedItemClickListener(FeedsActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ActionFeedDto dto = (ActionFeedDto) activity.feedAdapter.getItem(position);
		ActionFeed af = dto.getItem();
		activity.loadDetails(af);

	}

}
