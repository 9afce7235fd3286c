/*
 * Relays onFinish and onError of a shop call to a listener held by weak reference, after the
 * parent's own logging. Once the listener has been garbage collected, the events are not
 * forwarded.
 */
package com.jalvefen.smartbip.android.modules.shops.impl;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

/**
 * Inoltra gli eventi della chiamata al listener abbinato, se ancora presente.
 */
class ShopCallback extends LoggingCallListener {
    final ShopRepository outer;
    /**
     * This is a raw reference; its referent must be a LoggingCallListener, or the cast in each
     * relay throws ClassCastException.
     */
    final WeakReference viewRef;

    ShopCallback(final ShopRepository outer, WeakReference viewRef) {
        this.outer = outer;
        this.viewRef = viewRef;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        if (viewRef.get() != null) {
            ((LoggingCallListener) viewRef.get()).onFinish(call);
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);

        if (viewRef.get() != null) {
            ((LoggingCallListener) viewRef.get()).onError(call);
        }
    }
}
