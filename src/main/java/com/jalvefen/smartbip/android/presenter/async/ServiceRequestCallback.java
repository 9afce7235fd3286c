/*
 * Relays the outcome of a StartPaymentCall to a weakly held ResultListener, which is skipped once
 * collected. Each event first goes to the logging superclass; success then passes on the stored
 * request, and errors pass the network_error string id with it. The presenter builds one callback
 * per call, fixing the presenter and the request at construction.
 */
package com.jalvefen.smartbip.android.presenter.async;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.payment.call.StartPaymentCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class ServiceRequestCallback extends LoggingCallListener {

    final RequestPresenter presenter;
    final WeakReference viewRef;
    final StartPaymentCall request;

    ServiceRequestCallback(RequestPresenter presenter, WeakReference viewRef, StartPaymentCall request) {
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
            ((ResultListener) viewRef.get()).onError(StringResourceIds.network_error, request);
        }
    }

}
