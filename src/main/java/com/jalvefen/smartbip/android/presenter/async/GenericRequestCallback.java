/*
 * Relays the outcome of a ProcessPaymentCall to a ResultListener held through a weak reference, so
 * a view that has been garbage-collected is skipped. Both callbacks let the logging superclass run
 * first, then pass the stored request, not the call argument, to the listener; failures carry the
 * error_generic string id.
 */
package com.jalvefen.smartbip.android.presenter.async;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.payment.call.ProcessPaymentCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class GenericRequestCallback extends LoggingCallListener {

    final RequestPresenter presenter;
    final WeakReference viewRef;
    final ProcessPaymentCall request;

    GenericRequestCallback(RequestPresenter presenter, WeakReference viewRef, ProcessPaymentCall request) {
        this.presenter = presenter;
        this.viewRef = viewRef;
        this.request = request;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if (viewRef.get() != null) {
            ((ResultListener) viewRef.get()).onSuccess(request);
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (viewRef.get() != null) {
            ((ResultListener) viewRef.get()).onError(StringResourceIds.error_generic, request);
        }
    }

}
