/*
 * Relays the basket fetch, an AbortCall queued by loadBasket, to a weakly held BasketListener.
 * Completion becomes onResponse with that call, and errors become onError with the inherited code
 * and message. Unlike the open-shopping callback, server errors are left to the superclass alone.
 */
package com.jalvefen.smartbip.android.shopping.basket;

import com.jalvefen.smartbip.android.modules.shopping.calls.AbortCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCallback;

import it.app3.android.libs.network.AbstractCall;

import java.lang.ref.WeakReference;

class FetchCallback extends CartCallback {

    final BasketManager owner;
    final AbortCall request;
    /**
     * Raw weak reference; events are dropped once the listener is collected.
     */
    final WeakReference listener;

    FetchCallback(BasketManager owner, WeakReference listener, AbortCall request) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFinish(AbstractCall call) {

        super.onFinish(call);
        if (this.listener.get() != null)
            ((BasketListener)this.listener.get()).onResponse(request);
    }

    @Override
    public void onError(AbstractCall call) {

        super.onError(call);
        if (this.listener.get() != null)
            ((BasketListener)this.listener.get()).onError(errorCode, errorMessage);
    }
}
