/*
 * Fetches the promoted CMS contents and turns each JSON item of the page into a Comunication kept
 * in items. Parsing is the same as in the plain news call. This call does a GET on the promoted
 * path with the NetworkThenLocal cache mode and uses its own cache key prefix.
 */
package com.jalvefen.smartbip.android.content.request;

import com.jalvefen.smartbip.android.models.Comunication;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.PagedJsonCall;
import it.app3.android.libs.network.cache.CacheManager;

import java.util.ArrayList;

public class PromotedNewsRequest extends PagedJsonCall {

    protected static final String logTag = PromotedNewsRequest.class.getSimpleName();

    protected final ArrayList<Comunication> items;

    @Override
    public boolean showMessage(String message) {
        boolean ok = super.showMessage(message);

        // A parse failure keeps any items already added and returns false.
        if (ok) {

            try {
                Comunication item;
                for (int i = 0; i < data.length(); i++) {
                    item = new Comunication();
                    item.fromJson(data.getJSONObject(i));
                    items.add(item);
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
        relativePath = "smartbip-portal-api/api/cms/v1/contents/promoted";
        method = AbstractCall.HttpMethod.Get;
        cacheMode = CacheManager.CacheMode.NetworkThenLocal;
    }

    public ArrayList<Comunication> getItems() {
        return items;
    }

    {
        // Instance initializer that runs before each constructor body, so both constructors start
        // with an empty list.
        items = new ArrayList<Comunication>();
    }

    public PromotedNewsRequest() {
        cacheKey = "api_promoted_news";
    }

    public PromotedNewsRequest(String title, Integer skip, Integer take) {
        super(title, skip, take);
        // The content service passes null, null, 10, which gives "api_promoted_news_null_null_10".
        cacheKey = "api_promoted_news"
                + "_" + title
                + "_" + skip
                + "_" + take;
    }
}
