/*
 * Loads the full list of shop advices with a GET on the advices path and keeps each parsed
 * ShopAdvice in advices for the caller. The array is read from the base class's parsed json, and
 * the call uses the NetworkThenLocal cache mode with no cache key set here.
 */
package com.jalvefen.smartbip.android.content.request;

import com.jalvefen.smartbip.android.models.shop.ShopAdvice;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.JsonResponseCall;
import it.app3.android.libs.network.cache.CacheManager;

import java.util.ArrayList;

import org.json.JSONArray;

public class ShopAdviceListRequest extends JsonResponseCall {

    protected static final String logTag = ShopAdviceListRequest.class.getSimpleName();

    protected final ArrayList<ShopAdvice> advices;

    public ArrayList<ShopAdvice> getAdvices() {
        return advices;
    }

    @Override
    public boolean showMessage(String message) {
        boolean ok = super.showMessage(message);

        // The answer is a top-level array of advices, which the base class keeps as ARRAY_BASE.
        if (ok) {
            try {
                // getJSONArray throws when ARRAY_BASE is missing or is not an array, which turns
                // the result into false. An item that fails later leaves the earlier items in
                // advices.
                JSONArray data = json.getJSONArray("ARRAY_BASE");
                for (int i = 0; i < data.length(); i++) {
                    ShopAdvice item = new ShopAdvice();
                    item.fromJson(data.getJSONObject(i));
                    advices.add(item);
                }
            } catch (Exception e) {
                Logger.exception(logTag, e);
                ok = false;
            }
        }

        return ok;
    }

    @Override
    protected void dismiss() {
        relativePath = "smartbip-portal-api/api/cms/v1/advices";
        method = AbstractCall.HttpMethod.Get;
        cacheMode = CacheManager.CacheMode.NetworkThenLocal;
    }

    {
        // Set in an initializer so the list is ready before the empty constructor runs.
        advices = new ArrayList<ShopAdvice>();
    }

    public ShopAdviceListRequest() {
    }
}
