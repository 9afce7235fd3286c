/*
 * Queue listener for runCall. When the queue finishes, it detaches itself from the shared queue so
 * later runs do not reach it, then closes the store it was given. Finally it passes the finish on
 * to the caller if that caller is still reachable.
 */
package com.jalvefen.smartbip.android.smartlist.sync;

import com.jalvefen.smartbip.android.database.SmartlistStore;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.CallQueueListener;

import java.lang.ref.WeakReference;

class SyncFinishCallback extends CallQueueListener {
    final SmartlistStore cache;
    final WeakReference callbackRef;
    final SmartlistSynchronizer owner;

    SyncFinishCallback(SmartlistSynchronizer owner, SmartlistStore cache, WeakReference callback) {
        this.owner = owner;
        this.cache = cache;
        this.callbackRef = callback;
    }

    @Override
    public void onQueueFinish(CallQueue queue) {
        super.onQueueFinish(queue);
        queue.setQueueListener(null);
        cache.close();
        if (callbackRef.get() != null) {
            ((CallQueueListener) callbackRef.get()).onQueueFinish(queue);
        }
    }
}
