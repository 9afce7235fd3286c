/*
 * Relays the outcome of storing a scanned item to a weakly held BasketListener. Completion gives
 * onResponse and errors give onError with the inherited code and message.
 * onAlreadyShoppedWeightingBag maps to onCancel and onFreezeError maps to onFailure, each carrying
 * the StoreItemCall.
 */
package com.jalvefen.smartbip.android.shopping.basket;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCallback;
import com.jalvefen.smartbip.android.modules.shopping.calls.StoreItemCall;

import it.app3.android.libs.network.AbstractCall;

import java.lang.ref.WeakReference;

class ItemCallback extends CartCallback {

    final BasketManager owner;
    final StoreItemCall request;
    /**
     * Raw weak reference, hence the casts; events are dropped once the listener is collected.
     */
    final WeakReference listener;

    ItemCallback(BasketManager owner, WeakReference listener, StoreItemCall request) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if (listener.get() != null)
            ((BasketListener)this.listener.get()).onResponse(request);
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (listener.get() != null)
            ((BasketListener)this.listener.get()).onError(errorCode, errorMessage);
    }

    @Override
    public void onAlreadyShoppedWeightingBag(CartCall trolley) {
        // The trolley argument is not forwarded; the listener gets the request captured at
        // construction.
        super.onAlreadyShoppedWeightingBag(trolley);
        if (listener.get() != null)
            ((BasketListener)listener.get()).onCancel(request);
    }

    @Override
    public void onFreezeError(CartCall trolley) {
        super.onFreezeError(trolley);
        if (listener.get() != null) {
            ((BasketListener)listener.get()).onFailure(request);
        }
    }

}
