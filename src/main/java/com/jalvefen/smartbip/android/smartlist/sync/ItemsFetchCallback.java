/*
 * Listener for a history download. On success the returned history and its timestamp replace what
 * the store holds. The store, which buildItemsFetchCall opened for this call alone, is closed on
 * both success and error.
 */
package com.jalvefen.smartbip.android.smartlist.sync;

import com.jalvefen.smartbip.android.database.SmartlistStore;
import com.jalvefen.smartbip.android.sync.calls.HistoryCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class ItemsFetchCallback extends LoggingCallListener {
    final SmartlistStore cache;
    final SmartlistSynchronizer owner;

    ItemsFetchCallback(SmartlistSynchronizer owner, SmartlistStore cache) {
        this.owner = owner;
        this.cache = cache;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        cache.replaceHistory(((HistoryCall) call).getHistory(), ((HistoryCall) call).getUpdated());
        cache.close();
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        cache.close();
    }
}
