/*
 * Fetches the category list, optionally filtered by a brand query parameter, and loads each
 * element of the paged response data into a Category that getCategories exposes. The path, GET
 * method, cache mode and a fixed cache key are all set in dismiss rather than in the constructors.
 */
package com.jalvefen.smartbip.android.data.products.requests;

import com.jalvefen.smartbip.android.models.Category;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.calls.PagedJsonCall;
import it.app3.android.libs.network.cache.CacheManager;

import java.util.ArrayList;

public class CategoriesRequest extends PagedJsonCall {

    private static final String logTag = CategoriesRequest.class.getSimpleName();
    /**
     * Results accumulate here and nothing in this class clears them, so handling a second response
     * appends to the first.
     */
    private final ArrayList<Category> categories = new ArrayList<Category>();

    public CategoriesRequest() {
        super();
    }

    public CategoriesRequest(String brand) {
        super();
        addParam("brand", brand);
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
                Logger.warn(logTag, e);
            }
        }
        return false;
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Get;
        relativePath = "smartbip-portal-api/api/shopping/v1/products/categories";
        cacheMode = CacheManager.CacheMode.NetworkThenLocal;
        cacheKey = "api_products_categories_elenco";
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

}
