/*
 * Relays the outcome of a LoginCall to the caller's listener after the base class has handled it,
 * passing the stored call rather than the reporting caller. Unlike most relays here it also
 * forwards unauthorized responses. Each callback is skipped once the weakly held listener has been
 * collected.
 */
package com.jalvefen.smartbip.android.network.requests;

import com.jalvefen.smartbip.android.profile.calls.LoginCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class BasicRequestListener extends LoggingCallListener {

    final RequestDispatcher rdp;
    final WeakReference<LoggingCallListener> ref;
    final LoginCall call;

    BasicRequestListener(RequestDispatcher rdp, WeakReference<LoggingCallListener> ref, LoginCall call) {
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

    @Override
    public void onUnauthorized(AbstractCall caller) {
        super.onUnauthorized(caller);
        if (ref.get() != null) {
            ref.get().onUnauthorized(call);
        }
    }
}
