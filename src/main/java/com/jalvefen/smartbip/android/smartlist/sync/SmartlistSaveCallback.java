/*
 * Listener for a lists download. On success the server's lists and timestamp are written through
 * replaceSmartlists, and pending list operations are left untouched. The store opened for this
 * call is closed on both outcomes.
 */
package com.jalvefen.smartbip.android.smartlist.sync;

import com.jalvefen.smartbip.android.database.SmartlistStore;
import com.jalvefen.smartbip.android.sync.calls.ListsCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class SmartlistSaveCallback extends LoggingCallListener {
    final SmartlistStore cache;
    final SmartlistSynchronizer owner;

    SmartlistSaveCallback(SmartlistSynchronizer owner, SmartlistStore cache) {
        this.owner = owner;
        this.cache = cache;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        cache.replaceSmartlists(((ListsCall) call).getLists(), ((ListsCall) call).getUpdated());
        cache.close();
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        cache.close();
    }
}
