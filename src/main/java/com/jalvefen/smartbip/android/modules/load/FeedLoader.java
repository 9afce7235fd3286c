/*
 * Module contract for fetching feeds: loadFeeds requests the details referenced by an ActionFeed
 * with per-call and queue-level callbacks, while loadFeedPage fetches one page from an offset.
 */
package com.jalvefen.smartbip.android.modules.load;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.models.feed.ActionFeed;

import it.app3.android.libs.network.CallQueueListener;
import it.app3.android.libs.network.LoggingCallListener;

public interface FeedLoader extends ModuleLifecycle {

	void loadFeeds(ActionFeed ref, LoggingCallListener detailListener, CallQueueListener queueListener);

	void loadFeedPage(String type, int offset, LoggingCallListener listener);
	
}
