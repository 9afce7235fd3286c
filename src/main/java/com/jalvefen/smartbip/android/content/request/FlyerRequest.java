/*
 * Requests one page of leaflets from the portal API and turns each JSON item of that page into a
 * Flyer that callers read from flyers. The constructor sets the generic leaflet path and cache
 * key. The two factories call it and then replace both with category- or store-specific values, so
 * each distinct query and page gets its own cache entry.
 */
package com.jalvefen.smartbip.android.content.request;

import com.jalvefen.smartbip.android.models.Flyer;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.PagedJsonCall;
import it.app3.android.libs.network.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class FlyerRequest extends PagedJsonCall {

    private static final String logTag = FlyerRequest.class.getSimpleName();

    /**
     * Filled by showMessage; it starts empty and, being final, is never replaced.
     */
    private final List<Flyer> flyers;

    public List<Flyer> getFlyers() {
        return flyers;
    }

    @Override
    public boolean showMessage(String message) {
        // Parsing runs only after the base class accepted the message. On any exception, the items
        // added so far stay in flyers while false is returned.
        boolean ok = super.showMessage(message);

        if (ok) {

            try {
                for (int i = 0; i < data.length(); i++) {
                    final Flyer item = new Flyer();
                    item.fromJson(data.getJSONObject(i));
                    flyers.add(item);
                }
                ok = true;
            } catch (Exception e) {
                Logger.exception(logTag, e);
                ok = false;
            }
        }

        return ok;
    }

    @Override
    protected void dismiss() {
        method = AbstractCall.HttpMethod.Get;
        cacheMode = CacheManager.CacheMode.NetworkThenLocal;
    }

    public FlyerRequest(String query, Integer pageIndex, Integer pageSize) {
        super(query, pageIndex, pageSize);
        relativePath = "smartbip-portal-api/api/cms/v1/leaflets";
        // For query null, page 0 and size 1 this yields "api_flyers__null_0_1", with a doubled
        // underscore.
        cacheKey = "api_flyers_"
                + "_" + query
                + "_" + pageIndex
                + "_" + pageSize;

        flyers = new ArrayList<Flyer>();
    }

    public static FlyerRequest createCategoryRequest(
            String categoryId, String query,
            Integer pageIndex, Integer pageSize) {

        final FlyerRequest res = new FlyerRequest(query, pageIndex, pageSize);
        // Overwrites the path and key set by the constructor; for "CATPRE", null, 0, 1 the key
        // becomes "api_flyers_category_CATPRE_null_0_1".
        res.relativePath = "smartbip-portal-api/api/cms/v1/leaflets/category/" + categoryId;
        res.cacheKey = "api_flyers_category_" + categoryId
                + "_" + query
                + "_" + pageIndex
                + "_" + pageSize;

        return res;
    }

    public static FlyerRequest createStoreRequest(
            String storeId, String regionId, String query,
            Integer pageIndex, Integer pageSize) {

        final FlyerRequest res = new FlyerRequest(query, pageIndex, pageSize);
        res.relativePath = "smartbip-portal-api/api/cms/v1/leaflets/store/"
                + storeId + "/" + regionId;
        res.cacheKey = "api_flyers_shop_" + storeId
                + "_" + regionId
                + "_" + query
                + "_" + pageIndex
                + "_" + pageSize;

        return res;
    }
}
