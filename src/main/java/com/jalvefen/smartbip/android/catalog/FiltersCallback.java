/*
 * Receives the outcome of the categories request that
 * ProductCatalog.executeRequest(LoggingCallListener) queues. On success it stores the returned
 * categories on the catalog without telling the caller's listener. On failure it passes the error
 * on to that listener if the listener has not been collected. The caller learns of success from
 * the page request queued beside this one.
 */
package com.jalvefen.smartbip.android.catalog;

import com.jalvefen.smartbip.android.data.products.requests.CategoriesRequest;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class FiltersCallback extends LoggingCallListener {

    final ProductCatalog catalog;

    /**
     * A raw WeakReference, so pending calls do not keep the caller's listener alive; a null
     * reference is tolerated.
     */
    final WeakReference listener;

    FiltersCallback(ProductCatalog catalog, WeakReference listener) {
        this.catalog = catalog;
        this.listener = listener;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // The cast holds because ProductCatalog attaches this callback only to the request
        // returned by createFilterRequest.
        CategoriesRequest c = (CategoriesRequest) call;
        catalog.setCategories(c.getCategories());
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
