/*
 * Queue listener that lets the base class handle queue completion first, then passes the finished
 * queue on to the caller's listener, which is held only weakly, so a listener that has been
 * garbage collected is skipped.
 */
package com.jalvefen.smartbip.android.feed.load.callback;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.CallQueueListener;

import java.lang.ref.WeakReference;

class ActionFeedForwarder extends CallQueueListener {

    final DefaultFeedLoader owner;
    final WeakReference<CallQueueListener> listenerRef;

    ActionFeedForwarder(DefaultFeedLoader owner, WeakReference<CallQueueListener> queueListenerRef) {
        this.owner = owner;
        this.listenerRef = queueListenerRef;
    }

    @Override
    public void onQueueFinish(CallQueue queue) {
        super.onQueueFinish(queue);
        if(this.listenerRef.get() != null)
            this.listenerRef.get().onQueueFinish(queue);
    }
}
