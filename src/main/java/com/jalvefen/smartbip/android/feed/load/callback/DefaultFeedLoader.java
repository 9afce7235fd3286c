/*
 * Loads feed data by turning each request into a network call on the active client's queue and
 * routing its callbacks through forwarder objects. loadFeeds queues one detail call per tag of the
 * given ActionFeed, then sets a queue-level forwarder and executes; loadFeedPage queues a single
 * list call. Caller listeners are held only through weak references, so a caller must keep its own
 * strong reference or its callbacks are silently dropped.
 */
package com.jalvefen.smartbip.android.feed.load.callback;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.modules.load.FeedLoader;
import com.jalvefen.smartbip.android.feed.load.request.DetailFeedCall;
import com.jalvefen.smartbip.android.feed.load.request.FeedListCall;
import com.jalvefen.smartbip.android.models.feed.ActionFeed;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.CallQueueListener;
import it.app3.android.libs.network.LoggingCallListener;
import it.app3.android.libs.network.NetworkClient;

import java.lang.ref.WeakReference;

public class DefaultFeedLoader implements FeedLoader{

	protected static final String TAG = DefaultFeedLoader.class.getSimpleName();

	@Override
	public void initialize(Context ctx) {
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void loadFeeds(ActionFeed ref, LoggingCallListener detailListener, CallQueueListener queueListener) {
		WeakReference<LoggingCallListener> listenerRef = new WeakReference<LoggingCallListener>(detailListener);
		WeakReference<CallQueueListener> queueListenerRef = new WeakReference<CallQueueListener>(queueListener);
		NetworkClient client = SmartBipApplication.getActiveClient();
		CallQueue q = client.getQueue();
		ActionFeedForwarder queueListenerForwarder = new ActionFeedForwarder(this, queueListenerRef);
		// For example, an ActionFeed with two tags yields two detail calls, each built from its
		// tag's type and ref, and both report to the one detail listener.
		for(int i = 0; i < ref.getTags().size(); i ++){
			DetailFeedCall call = this.createDetailCall(ref.getTags().get(i).getType(), ref.getTags().get(i).getRef(), listenerRef);
			q.add(call);
		}
		// The queue listener is attached before execute so it is in place when the queue runs.
		q.setQueueListener(queueListenerForwarder);
		q.execute();
	}

	@Override
	public void loadFeedPage(String type, int offset, LoggingCallListener listener) {
		WeakReference<LoggingCallListener> listenerRef = new WeakReference<LoggingCallListener>(listener);
		NetworkClient client = this.getRequestManager();
		CallQueue q = client.getQueue();
		FeedListCall call = this.createListCall(type, offset, listenerRef);
		q.add(call);
		q.execute();
	}

	/**
	 * Wires each call to its own forwarder, which keeps the call so the listener is handed that
	 * typed call back.
	 */
	private DetailFeedCall createDetailCall(String feedType, String code, WeakReference<LoggingCallListener> listenerRef) {
		DetailFeedCall c = newDetailCall(feedType, code);
		DetailCallForwarder forwarder = new DetailCallForwarder(this, listenerRef, c);
		c.setListener(forwarder);
		return c;
	}

	private FeedListCall createListCall(String type, int offset, WeakReference<LoggingCallListener> listenerRef) {
		FeedListCall c = newListCall(type, offset);
		FeedListCallForwarder forwarder = new FeedListCallForwarder(this, listenerRef, c);
		c.setListener(forwarder);
		return c;
	}

	/**
	 * These protected factories let a subclass substitute its own call types while keeping the
	 * forwarder wiring.
	 */
	protected DetailFeedCall newDetailCall(String feedType, String code) {
		return new DetailFeedCall(feedType, code);
	}

	protected FeedListCall newListCall(String type, int offset){
		return new FeedListCall(type, offset);
	}

	protected NetworkClient getRequestManager() {
		return SmartBipApplication.getActiveClient();
	}
}
