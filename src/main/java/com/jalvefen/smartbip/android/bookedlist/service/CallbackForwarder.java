/*
 * Sits between a queued call and the caller's listener. It runs the base LoggingCallListener
 * handling first, then forwards onFinish and onError to the caller only while the weakly held
 * listener still exists.
 */
package com.jalvefen.smartbip.android.bookedlist.service;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class CallbackForwarder extends LoggingCallListener {

    final BookedlistService service;
    final WeakReference<LoggingCallListener> listenerRef;

    CallbackForwarder(BookedlistService service, WeakReference<LoggingCallListener> listenerRef) {
        this.service = service;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onFinish(AbstractCall call) {
        // The base handling runs even when the caller's listener has already been collected.
        super.onFinish(call);

        if (listenerRef.get() != null)
            listenerRef.get().onFinish(call);
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);

        if (listenerRef.get() != null)
            listenerRef.get().onError(call);
    }

}
