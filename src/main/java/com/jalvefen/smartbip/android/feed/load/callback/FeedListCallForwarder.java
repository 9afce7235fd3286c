/*
 * Applies the same forwarding to a feed page request: after the base listener runs, finish and
 * error go to the caller's weakly held listener along with the stored FeedListCall, whose parsed
 * Feed it can read; a collected listener is skipped.
 */
package com.jalvefen.smartbip.android.feed.load.callback;

import com.jalvefen.smartbip.android.feed.load.request.FeedListCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class FeedListCallForwarder extends LoggingCallListener {

    final DefaultFeedLoader owner;
    final WeakReference<LoggingCallListener> listenerRef;
    final FeedListCall feedCall;

    FeedListCallForwarder(DefaultFeedLoader owner, WeakReference<LoggingCallListener> detailListenerRef, FeedListCall c) {
        this.owner = owner;
        this.listenerRef = detailListenerRef;
        this.feedCall = c;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if(this.listenerRef.get() != null)
            this.listenerRef.get().onFinish(this.feedCall);
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if(this.listenerRef.get() != null)
            this.listenerRef.get().onError(this.feedCall);
    }
}
