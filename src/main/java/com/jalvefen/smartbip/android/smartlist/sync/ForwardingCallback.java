/*
 * Relays the result of a call to a listener that is held only through a weak reference, after
 * logging it through the parent class. If that listener has been garbage-collected, the finish or
 * error is logged and dropped. No store is involved.
 */
package com.jalvefen.smartbip.android.smartlist.sync;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class ForwardingCallback extends LoggingCallListener {
    final WeakReference callbackRef;
    final SmartlistSynchronizer owner;

    ForwardingCallback(SmartlistSynchronizer owner, WeakReference callbackRef) {
        this.owner = owner;
        this.callbackRef = callbackRef;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if (callbackRef.get() != null) {
            ((LoggingCallListener) callbackRef.get()).onFinish(call);
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (callbackRef.get() != null) {
            ((LoggingCallListener) callbackRef.get()).onError(call);
        }
    }
}
