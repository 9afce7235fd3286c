/*
 * Relays the outcome of the ReviewCall that restoreShopping queues to a weakly held
 * BasketListener. Server errors and errors go to onError with the inherited code and message, and
 * completion goes to onResponse with the ReviewCall.
 */
package com.jalvefen.smartbip.android.shopping.basket;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCallback;
import com.jalvefen.smartbip.android.modules.shopping.calls.ReviewCall;

import it.app3.android.libs.network.AbstractCall;

import java.lang.ref.WeakReference;

class CustomerCallback extends CartCallback {

    final BasketManager owner;
    final ReviewCall request;
    /**
     * Raw weak reference, hence the casts; a collected listener silently receives nothing.
     */
    final WeakReference reference;

    CustomerCallback(BasketManager owner, WeakReference listener, ReviewCall request) {
        this.owner = owner;
        this.reference = listener;
        this.request = request;
    }

    @Override
    public void onServerError(AbstractCall call) {
        super.onServerError(call);
        if (this.reference.get() != null) {
            ((BasketListener)this.reference.get()).onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // The request handed back is the ReviewCall captured at construction, not the call
        // argument.
        if (this.reference.get() != null) {
            ((BasketListener)this.reference.get()).onResponse(request);
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (this.reference.get() != null) {
            ((BasketListener)this.reference.get()).onError(errorCode, errorMessage);
        }
    }

}
