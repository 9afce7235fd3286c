/*
 * Relays finish and error events of a LoyaltyCall to the caller's listener after the base class
 * has handled them, always passing the stored call. Nothing is forwarded once the weakly
 * referenced listener has been collected, and unauthorized events reach only the base class.
 */
package com.jalvefen.smartbip.android.network.requests;

import com.jalvefen.smartbip.android.profile.calls.LoyaltyCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class DetailRequestListener extends LoggingCallListener {

    final RequestDispatcher rdp;
    final WeakReference<LoggingCallListener> ref;
    final LoyaltyCall call;

    DetailRequestListener(RequestDispatcher rdp, WeakReference<LoggingCallListener> ref, LoyaltyCall call) {
        super();
        this.rdp = rdp;
        this.ref = ref;
        this.call = call;
    }

    @Override
    public void onFinish(AbstractCall caller) {
        super.onFinish(caller);
        if (ref.get() != null) {
            ref.get().onFinish(call);
        }
    }

    @Override
    public void onError(AbstractCall caller) {
        super.onError(caller);
        if (ref.get() != null) {
            ref.get().onError(call);
        }
    }
}
