/*
 * Listener for the call that pushes pending favorite changes. On success the server's returned
 * favorites replace the local ones, and every pending Favorite operation is deleted. On error
 * nothing is written, so those operations remain and are read again by the next runCall or sync.
 */
package com.jalvefen.smartbip.android.smartlist.sync;

import com.jalvefen.smartbip.android.database.SmartlistStore;
import com.jalvefen.smartbip.android.models.smartlist.PendingOperation;
import com.jalvefen.smartbip.android.sync.calls.FavoritesCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class FavoriteUploadCallback extends LoggingCallListener {
    final SmartlistStore cache;
    final SmartlistSynchronizer owner;

    FavoriteUploadCallback(SmartlistSynchronizer owner, SmartlistStore cache) {
        this.owner = owner;
        this.cache = cache;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        cache.replaceFavorites(((FavoritesCall) call).getFavorites(), ((FavoritesCall) call).getUpdated());
        cache.deletePendingOperations(PendingOperation.Type.Favorite);
        cache.close();
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        cache.close();
    }
}
