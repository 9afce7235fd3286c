/*
 * Listener for the call that pushes pending list changes. On success the lists returned by the
 * server replace the local ones, and all pending Smartlist operations are removed. On error the
 * store is only closed, so the operations stay queued for the next runCall or sync to send again.
 */
package com.jalvefen.smartbip.android.smartlist.sync;

import com.jalvefen.smartbip.android.database.SmartlistStore;
import com.jalvefen.smartbip.android.models.smartlist.PendingOperation;
import com.jalvefen.smartbip.android.sync.calls.ListsCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class SmartlistUploadCallback extends LoggingCallListener {
    final SmartlistStore cache;
    final SmartlistSynchronizer owner;

    SmartlistUploadCallback(SmartlistSynchronizer owner, SmartlistStore cache) {
        this.owner = owner;
        this.cache = cache;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        cache.replaceSmartlists(((ListsCall) call).getLists(), ((ListsCall) call).getUpdated());
        cache.deletePendingOperations(PendingOperation.Type.Smartlist);
        cache.close();
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        cache.close();
    }
}
