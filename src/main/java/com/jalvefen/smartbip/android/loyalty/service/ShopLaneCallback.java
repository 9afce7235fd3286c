/*
 * Turns the shop-lane call's outcome into ResultListener events and records it on the owning
 * LoyaltyServiceImpl. The listener is reached through a weak reference and skipped once it has
 * been collected, while loaded is updated in every case.
 */
package com.jalvefen.smartbip.android.loyalty.service;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class ShopLaneCallback extends LoggingCallListener {

    final LoyaltyServiceImpl owner;
    final WeakReference listenerRef;

    ShopLaneCallback(LoyaltyServiceImpl owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        if (listenerRef.get() != null) {
            final ResultListener listener = (ResultListener) listenerRef.get();
            listener.onSuccess(call);
        }
        // Set after notifying, so the listener still sees the previous value during onSuccess.
        owner.loaded = true;
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (listenerRef.get() != null) {
            final ResultListener listener = (ResultListener) listenerRef.get();
            // Every error is reported with the network error string id, whatever its cause.
            listener.onError(StringResourceIds.network_error, call);
        }
        owner.loaded = false;
    }
}
