/*
 * Relays the outcome of deleting an item to a weakly held BasketListener. Completion gives
 * onResponse with the DeleteItemCall. Both onItemNotShoppedError and onError give onError with the
 * inherited code and message.
 */
package com.jalvefen.smartbip.android.shopping.basket;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCallback;
import com.jalvefen.smartbip.android.modules.shopping.calls.DeleteItemCall;

import it.app3.android.libs.network.AbstractCall;

import java.lang.ref.WeakReference;

class ItemLookupCallback extends CartCallback {

    final BasketManager owner;
    final DeleteItemCall request;
    /**
     * Raw weak reference, hence the casts; events are dropped once the listener is collected.
     */
    final WeakReference listener;

    ItemLookupCallback(BasketManager owner, WeakReference listener, DeleteItemCall request) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onItemNotShoppedError(CartCall trolley) {
        // Removing something not in the cart reaches the listener exactly like any other error, so
        // the method called cannot tell the two apart.
        super.onItemNotShoppedError(trolley);
        if (listener.get() != null) {
            ((BasketListener)listener.get()).onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if (listener.get() != null) {
            ((BasketListener)listener.get()).onResponse(request);
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (listener.get() != null) {
            ((BasketListener)listener.get()).onError(errorCode, errorMessage);
        }
    }

}
