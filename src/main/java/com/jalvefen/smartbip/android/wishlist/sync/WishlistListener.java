package com.jalvefen.smartbip.android.wishlist.sync;

import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.CallQueueListener;

import java.util.List;

/**
 * The default callbacks only log; subclasses override the ones they need. onUnauthorized receives
 * the queue whose call was rejected.
 */
public class WishlistListener extends CallQueueListener {

    private static final String logTag = WishlistListener.class.getSimpleName();

    public void onGenericsWithSuggestionsLoaded(List<WishlistGenericItem> products) {
        Logger.debug(logTag, "onGenericsWithSuggestionsLoaded");
    }



    public void onUnauthorized(CallQueue request) {
        Logger.debug(logTag,"onUnauthorized");
    }

    /**
     * The sync queue is built: this listener becomes its queue listener, so onQueueStart and
     * onQueueFinish reach it.
     */
    public void onQueueCreated(CallQueue queue) {
        queue.setQueueListener(this);
    }

    /**
     * execute has returned on the calling thread; the queued calls have run.
     */
    public void onQueueExecuted(CallQueue queue) {
        onLoaded(queue);
    }

    public void onLoaded(CallQueue queue) {
        Logger.debug(logTag, "onLoaded");
    }

}
