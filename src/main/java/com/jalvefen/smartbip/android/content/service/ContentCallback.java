/*
 * Wraps a caller's listener that is held only through a weak reference, so the pending call does
 * not keep the caller alive. It passes each finish or error on to that listener after the base
 * LoggingCallListener handling. Once the listener has been collected, the event goes no further
 * than the base handling.
 */
package com.jalvefen.smartbip.android.content.service;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class ContentCallback extends LoggingCallListener {

    final ContentServiceImpl owner;
    final WeakReference listenerRef;

    ContentCallback(ContentServiceImpl owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        if (listenerRef.get() != null) {
            ((LoggingCallListener) listenerRef.get()).onFinish(call);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(AbstractCall call) {
        super.onError(call);

        if (listenerRef.get() != null) {
            ((LoggingCallListener) listenerRef.get()).onError(call);
        }
    }
}
