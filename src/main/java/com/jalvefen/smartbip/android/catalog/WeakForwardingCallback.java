/*
 * Forwards the finish and error events of a queued call to a weakly held listener, dropping them
 * once the listener has been collected. Unlike NullSafeCallback it dereferences the WeakReference
 * without a null check. It therefore needs a non-null reference, which every ProductCatalog call
 * site supplies.
 */
package com.jalvefen.smartbip.android.catalog;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class WeakForwardingCallback extends LoggingCallListener {

    final ProductCatalog catalog;

    final WeakReference listener;

    WeakForwardingCallback(ProductCatalog catalog, WeakReference listener) {
        this.catalog = catalog;
        this.listener = listener;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        if (listener.get() != null) {
            ((LoggingCallListener)listener.get()).onFinish(call);
        }

    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);

        if (listener.get() != null) {
            ((LoggingCallListener)listener.get()).onError(call);
        }

    }
}
