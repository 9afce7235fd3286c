/*
 * Listener for a favorites download call. On success it overwrites the stored favorites and their
 * updated timestamp with the server's copy. On either outcome it closes the store it was handed,
 * which the caller opened for this one call.
 */
package com.jalvefen.smartbip.android.smartlist.sync;

import com.jalvefen.smartbip.android.database.SmartlistStore;
import com.jalvefen.smartbip.android.sync.calls.FavoritesCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class FavoriteSaveCallback extends LoggingCallListener {
    final SmartlistStore cache;
    final SmartlistSynchronizer owner;

    FavoriteSaveCallback(SmartlistSynchronizer owner, SmartlistStore cache) {
        this.owner = owner;
        this.cache = cache;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        cache.replaceFavorites(((FavoritesCall) call).getFavorites(), ((FavoritesCall) call).getUpdated());
        cache.close();
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        cache.close();
    }
}
