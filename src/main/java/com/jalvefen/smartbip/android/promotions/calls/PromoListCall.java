/*
 * Requests one page of promotions for a store and category, filtered by selected category and
 * leaflet ids, and parses each element of the inherited data array into a Promo. The full
 * constructor sets the path and filter parameters and hands cache key, offset and page size to the
 * paged superclass; dismiss() adds method and cache mode.
 */
package com.jalvefen.smartbip.android.promotions.calls;

import android.text.TextUtils;

import com.jalvefen.smartbip.android.models.Promo;

import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.cache.CacheManager.CacheMode;
import it.app3.android.libs.network.calls.PagedJsonCall;
import it.app3.android.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class PromoListCall extends PagedJsonCall {
    private static final String TAG = PromoListCall.class.getSimpleName();

    private final ArrayList<Promo> promos = new ArrayList<>();

    public PromoListCall() {
    }

    public PromoListCall(String storeId, String category, List<String> categories,
                         List<String> flyers, String cacheKey, Integer from, Integer size) {
        super(cacheKey, from, size);

        // Store and category become path segments, e.g. "12" and "food" give .../store/12/food.
        relativePath = "smartbip-portal-api/api/cms/v1/promotions/store/" + storeId + "/" + category;
        // Ids are comma-joined, so ["3","7"] becomes "3,7"; an empty list joins to an empty
        // string.
        addParamIfNotEmpty("categories", TextUtils.join(",", categories));
        addParamIfNotEmpty("leaflets", TextUtils.join(",", flyers));
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Get;
        cacheMode = CacheMode.NetworkThenLocal;
    }

    public ArrayList<Promo> getPromos() {
        return promos;
    }

    @Override
    public boolean showMessage(String message) {
        if (super.showMessage(message)) {

            try {
                for (int i = 0; i < data.length(); i++) {
                    Promo promo = new Promo();
                    promo.fromJson(data.getJSONObject(i));
                    promos.add(promo);
                }

                return true;
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }

        return false;
    }
}
