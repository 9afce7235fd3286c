/*
 * Listens to a call that fetches generic wishlist items and passes the resulting items to a
 * WishlistListener once the call finishes. If the server answers unauthorized, it hands the whole
 * CallQueue, not the single call, to the listener. The base LoggingCallListener handling always
 * runs first.
 */
package com.jalvefen.smartbip.android.wishlist.sync;

import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;
import com.jalvefen.smartbip.android.e.wishlist.request.GetGenericItemsCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

class GenericItemsLoadCallback extends LoggingCallListener {
    final WishlistPresenter owner;
    final WishlistListener listener;
    final CallQueue request;
    GenericItemsLoadCallback(WishlistPresenter owner, WishlistListener listener, CallQueue request) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        // The cast requires this listener to be attached only to a GetGenericItemsCall. Any other
        // call type throws ClassCastException.
        List<WishlistGenericItem> products = ((GetGenericItemsCall)call).getItems();

        // delego l'aggiornamento al listener
        listener.onGenericsWithSuggestionsLoaded(products);
    }

    @Override
    public void onUnauthorized(AbstractCall call) {
        super.onUnauthorized(call);

        // Handing over the stored queue lets the listener deal with the whole queue rather than
        // with one call.
        if (listener != null) {
            listener.onUnauthorized(request);
        }
    }
}
