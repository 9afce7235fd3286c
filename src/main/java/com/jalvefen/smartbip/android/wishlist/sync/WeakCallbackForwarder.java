package com.jalvefen.smartbip.android.wishlist.sync;

import com.jalvefen.smartbip.android.e.wishlist.request.GetGenericItemsCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

/**
 * Relays finish and error events to a listener reached only through a WeakReference, so nothing is
 * relayed once that listener has been collected. The relayed call is always the
 * GetGenericItemsCall given at construction, not the call passed to the event.
 */
class WeakCallbackForwarder extends LoggingCallListener {
    final WishlistPresenter owner;
    final WeakReference listenerRef;
    final GetGenericItemsCall call;

    WeakCallbackForwarder(WishlistPresenter owner, WeakReference listenerRef, GetGenericItemsCall call) {
        this.owner = owner;
        this.listenerRef = listenerRef;
        this.call = call;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // The referent is cast to LoggingCallListener, so the reference must hold one.
        if (listenerRef.get() != null) {
            ((LoggingCallListener)listenerRef.get()).onFinish(this.call);
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (listenerRef.get() != null) {
            ((LoggingCallListener)listenerRef.get()).onError(this.call);
        }
    }
}
