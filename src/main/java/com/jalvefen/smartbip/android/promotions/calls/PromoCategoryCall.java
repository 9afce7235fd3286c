/*
 * Requests a store's homepage promo categories and parses them from the ARRAY_BASE array of the
 * JSON response into PromoCategory objects. The constructor adds the storeId parameter and a
 * per-store cache key; dismiss() supplies the GET method, path and cache mode; showMessage()
 * parses once the superclass accepts the response.
 */
package com.jalvefen.smartbip.android.promotions.calls;

import com.jalvefen.smartbip.android.models.PromoCategory;

import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.cache.CacheManager.CacheMode;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.util.ArrayList;

import org.json.JSONArray;

public class PromoCategoryCall extends JsonResponseCall {

    protected static final String TAG = PromoCategoryCall.class.getSimpleName();
    private final ArrayList<PromoCategory> promoCategories = new ArrayList<>();

    public PromoCategoryCall(String storeId) {
        addParam("storeId", storeId);
        // Suffixing the store id gives each store its own cache entry, e.g. storeId "42" yields
        // "api_promozioni_prodotti_hp_42".
        cacheKey = "api_promozioni_prodotti_hp_" + storeId;
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Get;
        relativePath = "/api/promozioni_prodotti_hp.php";
        cacheMode = CacheMode.NetworkThenLocal;
    }

    @Override
    public boolean showMessage(String message) {
        if (super.showMessage(message)) {
            try {
                // Throws if ARRAY_BASE is absent, which the catch below turns into a false result.
                JSONArray array = json.getJSONArray("ARRAY_BASE");
                for (int i = 0; i < array.length(); i++) {
                    PromoCategory category = new PromoCategory();
                    category.fromJson(array.getJSONObject(i));
                    promoCategories.add(category);
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public ArrayList<PromoCategory> getPromoCategories() {
        return promoCategories;
    }
}
