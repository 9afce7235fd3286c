/*
 * Downloads one shop's details as JSON from the portal API. The shop id appears in both the path
 * and the cache key, so each shop is cached separately. The response is parsed into a Shop, and
 * any exception while parsing is logged and makes the call fail.
 */
package com.jalvefen.smartbip.android.modules.shops.calls;

import com.jalvefen.smartbip.android.models.shop.Shop;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.JsonResponseCall;
import it.app3.android.libs.network.cache.CacheManager;

public class ShopDetailCall extends JsonResponseCall {
    protected static final String TAG = ShopDetailCall.class.getSimpleName();
    protected Shop shop;

    public ShopDetailCall(String shopId) {
        relativePath = "smartbip-portal-api/api/stores/v1/stores/" + shopId;
        cacheKey = "api_negozi_dettaglio_" + shopId;
    }

    @Override
    public boolean showMessage(String result) {
        boolean res = false;
        if (super.showMessage(result)) {
            try {
                shop = new Shop();
                shop.loadFromJson(json);
                res = true;
            } catch (Exception e) {
                Logger.logError(TAG, e);
            }
        }
        return res;
    }

    @Override
    protected void dismiss() {
        method = AbstractCall.HttpMethod.Get;
        cacheMode = CacheManager.CacheMode.NetworkThenLocal;
    }

    public Shop getShop() {
        return shop;
    }
}
