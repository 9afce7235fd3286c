/*
 * Relays the outcome of an open-shopping request to a BasketListener that is held only weakly.
 * After the CartCallback superclass handles each event, server errors and errors become onError
 * with the inherited code and message. Completion becomes onResponse with the original request.
 */
package com.jalvefen.smartbip.android.shopping.basket;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCallback;
import com.jalvefen.smartbip.android.modules.shopping.calls.OpenShoppingCall;

import it.app3.android.libs.network.AbstractCall;

import java.lang.ref.WeakReference;

class BasketCallback extends CartCallback {

    final BasketManager owner;
    final OpenShoppingCall request;
    /**
     * Raw weak reference, hence the casts; once the listener is collected, every event is dropped
     * without notice.
     */
    final WeakReference listener;

    BasketCallback(BasketManager owner, WeakReference listener, OpenShoppingCall request) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onServerError(AbstractCall call) {
        super.onServerError(call);
        if (this.listener.get() != null) {
            ((BasketListener)this.listener.get()).onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if (this.listener.get() != null) {
            ((BasketListener)this.listener.get()).onResponse(request);
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (this.listener.get() != null) {
            ((BasketListener)this.listener.get()).onError(errorCode, errorMessage);
        }
    }

}
