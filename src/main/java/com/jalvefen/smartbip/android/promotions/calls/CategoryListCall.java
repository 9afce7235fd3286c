/*
 * Fetches the promotion category list as a paged JSON call and turns each element of the inherited
 * data array into a Category. dismiss() fills in the GET method, path, cache mode and a fixed
 * cache key, and showMessage() parses only after the superclass accepts the response;
 * getCategories() then exposes the accumulated list.
 */
package com.jalvefen.smartbip.android.promotions.calls;

import com.jalvefen.smartbip.android.models.Category;

import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.cache.CacheManager.CacheMode;
import it.app3.android.libs.network.calls.PagedJsonCall;
import it.app3.android.log.Logger;

import java.util.ArrayList;

public class CategoryListCall extends PagedJsonCall {

    private static final String TAG = CategoryListCall.class.getSimpleName();

    private final ArrayList<Category> categories = new ArrayList<>();

    public CategoryListCall() {
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Get;
        relativePath = "smartbip-portal-api/api/cms/v1/promotions/categories";
        cacheMode = CacheMode.NetworkThenLocal;
        // One fixed key with no store id in it, so every store shares a single cached category
        // list.
        cacheKey = "api_products_categories_elenco";
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    @Override
    public boolean showMessage(String message) {
        if (super.showMessage(message)) {
            try {
                for (int i = 0; i < data.length(); i++) {

                    Category category = new Category();
                    category.loadFromJson(data.getJSONObject(i));
                    categories.add(category);
                }

                return true;
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }

        return false;
    }
}
