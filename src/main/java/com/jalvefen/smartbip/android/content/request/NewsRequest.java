/*
 * Fetches a page of CMS contents and turns each JSON item of the page into a Comunication, kept in
 * items for the caller. The call is a GET on the contents path with the NetworkThenLocal cache
 * mode, and the cache key varies with title, skip and take.
 */
package com.jalvefen.smartbip.android.content.request;

import com.jalvefen.smartbip.android.models.Comunication;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.PagedJsonCall;
import it.app3.android.libs.network.cache.CacheManager;

import java.util.ArrayList;

public class NewsRequest extends PagedJsonCall {

    protected static final String logTag = NewsRequest.class.getSimpleName();

    protected final ArrayList<Comunication> items;

    @Override
    public boolean showMessage(String message) {
        boolean ok = super.showMessage(message);

        // On a parse failure, the items already added stay in the list and false is returned.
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
        relativePath = "smartbip-portal-api/api/cms/v1/contents";
        method = AbstractCall.HttpMethod.Get;
        cacheMode = CacheManager.CacheMode.NetworkThenLocal;
    }

    public ArrayList<Comunication> getItems() {
        return items;
    }

    {
        // Runs before either constructor body, so items exists whichever constructor is used.
        items = new ArrayList<Comunication>();
    }

    public NewsRequest() {
        cacheKey = "api_news";
    }

    public NewsRequest(String title, Integer skip, Integer take) {
        super(title, skip, take);
        // From the content service, title null, skip 2 and take 10 give "api_news_null_2_10".
        cacheKey = "api_news_" + title + "_"
                + skip + "_"
                + take;
    }
}
