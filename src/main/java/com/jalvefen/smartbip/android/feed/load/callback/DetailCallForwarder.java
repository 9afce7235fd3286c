/*
 * Adapts one detail call's callbacks for the caller: the base listener handles finish or error
 * first, then the weakly held caller listener is told about the stored DetailFeedCall rather than
 * the generic call argument, so it receives the typed call and can read its parsed detail. If that
 * listener has been garbage collected the notice is dropped.
 */
package com.jalvefen.smartbip.android.feed.load.callback;

import com.jalvefen.smartbip.android.feed.load.request.DetailFeedCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class DetailCallForwarder extends LoggingCallListener {

    final DefaultFeedLoader owner;
    final WeakReference<LoggingCallListener> listenerRef;
    final DetailFeedCall detailCall;

    DetailCallForwarder(DefaultFeedLoader owner, WeakReference<LoggingCallListener> detailListenerRef, DetailFeedCall c) {
        this.owner = owner;
        this.listenerRef = detailListenerRef;
        this.detailCall = c;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if(this.listenerRef.get() != null)
            this.listenerRef.get().onFinish(this.detailCall);
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if(this.listenerRef.get() != null)
            this.listenerRef.get().onError(this.detailCall);
    }
}
