/*
 * Forwards both outcomes of a queued call to a weakly held listener. The forward is skipped when
 * the reference itself is null or its listener has been collected. ProductCatalog attaches it to
 * the page-0 products request, so the caller hears when that request finishes or fails.
 */
package com.jalvefen.smartbip.android.catalog;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class NullSafeCallback extends LoggingCallListener {

    final ProductCatalog catalog;

    final WeakReference listener;

    NullSafeCallback(ProductCatalog catalog, WeakReference listener) {
        this.catalog = catalog;
        this.listener = listener;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        if (listener != null) {
            // Reading get() once into a local keeps the null check and the call on the same
            // object.
            LoggingCallListener cl = (LoggingCallListener) listener.get();
            if (cl != null) cl.onFinish(call);
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);

        if (listener != null) {
            LoggingCallListener cl = (LoggingCallListener) listener.get();
            if (cl != null) cl.onError(call);
        }
    }

}
