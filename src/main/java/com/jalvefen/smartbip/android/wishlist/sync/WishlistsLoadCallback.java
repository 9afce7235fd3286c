package com.jalvefen.smartbip.android.wishlist.sync;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.database.WishlistDao;
import com.jalvefen.smartbip.android.models.wishlist.Wishlist;
import com.jalvefen.smartbip.android.e.wishlist.request.GetWishlistsCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

/**
 * request call listener
 */
class WishlistsLoadCallback extends LoggingCallListener {
    /**
     * Remaining events use the base handling only.
     */
    final WishlistPresenter owner;
    final WishlistDao wishlistStore;
    final Context context;
    final WishlistListener listener;
    final CallQueue request;

    WishlistsLoadCallback(WishlistPresenter owner, WishlistDao wishlistStore, Context context, WishlistListener listener, CallQueue request) {
        this.owner = owner;
        this.wishlistStore = wishlistStore;
        this.context = context;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        List<Wishlist> wishlists = ((GetWishlistsCall)call).getWishlists();

        // The server list is saved before the store is closed, and the store is not used again in
        // this callback. The queue stops at the first failed call, so reaching this call means
        // every recorded operation was sent: they are dropped, or the next sync would repeat them.
        wishlistStore.saveAllWishlists(wishlists);
        wishlistStore.clearOperations();
        wishlistStore.close();

        // The first returned wishlist is selected only when no favorite is stored yet. An empty
        // response leaves the selection unset.
        if (SmartBipApplication.getPreferences().getCurrentWishlistId() == null) {
            if (!wishlists.isEmpty()) {
                owner.setCurrentWishlist(wishlists.get(0));
            }
        }

        // The view is refreshed even when the server returned no wishlists.
        owner.notifyListeners();
    }

    @Override
    public void onUnauthorized(AbstractCall call) {
        super.onUnauthorized(call);

        if (listener != null) {
            listener.onUnauthorized(request);
        }
    }
}
