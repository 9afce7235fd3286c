/*
 * Fetches shops as JSON and syncs them into local storage through a ShopView. The response ETag is
 * compared with the version the view reports. A 304 whose ETag matches that version leaves the
 * data untouched. Otherwise view.showMessage receives the new version, each parsed shop goes to
 * showShop with its 1-based position and the total, and view.dismiss closes the load.
 */
package com.jalvefen.smartbip.android.modules.shops.calls;

import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.shops.ShopView;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.PagedJsonCall;
import it.app3.android.libs.network.cache.CacheManager;

public class ShopListCall extends PagedJsonCall {
    protected static final String TAG = ShopListCall.class.getSimpleName();
    private final ShopView view;

    public ShopListCall(String cacheName, Integer start, Integer count, ShopView listener) {
        super(cacheName, start, count);
        relativePath = "smartbip-portal-api/api/stores/v1/stores";
        // Each cache name, start and count combination gets its own key; null values become the
        // text null, e.g. api_stores_null_null_2000.
        cacheKey = "api_stores_" + cacheName + "_" + start + "_" + count;
        view = listener;
    }

    @Override
    public boolean showMessage(String result) {
        boolean res = false;
        // Il salvataggio dei negozi è delegato al listener, in una sola transazione
        if (super.showMessage(result)) {
            String version = null;
            if (response != null) {
                version = CacheManager.getETag(response);
            }

            // No HTTP response but a non-null result is treated as success without touching the
            // view, so nothing is cleared or rewritten.
            if ((response == null) && (result != null)) {
                res = true;
            } else if ((response != null) && (response.getStatusLine().getStatusCode() == 304)
                    && (view.getTitle() != null)
                    && view.getTitle().equals(version)) {
                // Dati in cache non modificati, non facciamo nulla
                res = true;
            } else {
                view.showMessage(version);

                // Carichiamo la nuova lista di negozi
                Shop shop;
                // A shop that fails to parse is logged and skipped, but the index still advances.
                // For example, with 10 entries and a bad third one, progress reports 1, 2, 4
                // through 10.
                for (int i = 0; i < data.length(); i++) {
                    try {
                        shop = new Shop();
                        shop.loadFromJson(data.getJSONObject(i));
                    } catch (Exception e) {
                        Logger.log(TAG, e);
                        shop = null;
                    }
                    if (shop != null) {
                        view.showShop(shop, i + 1, total);
                    }
                }

                // Chiudiamo la transazione
                view.dismiss();

                res = true;
            }
        }
        return res;
    }

    @Override
    protected void dismiss() {
        method = AbstractCall.HttpMethod.Get;
        cacheMode = CacheManager.CacheMode.NetworkThenLocal;
    }
}
