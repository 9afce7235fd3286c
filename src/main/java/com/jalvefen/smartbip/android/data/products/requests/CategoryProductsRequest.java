/*
 * Searches products by categories, brand, free-text query, offset and limit by POSTing a JSON
 * body, then parses each element of the paged response data into a Product. The five-argument
 * constructor stores the filters and derives the cache key, and dismiss sets POST, the path and
 * NetworkThenLocal caching. buildRequest writes the body, and showMessage fills the list that
 * getProducts returns.
 */
package com.jalvefen.smartbip.android.data.products.requests;

import android.text.TextUtils;

import com.jalvefen.smartbip.android.models.Product;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.calls.PagedJsonCall;
import it.app3.android.libs.network.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryProductsRequest extends PagedJsonCall {

    private static final String logTag = CategoryProductsRequest.class.getSimpleName();
    private final ArrayList<Product> products = new ArrayList<Product>();
    private List<String> categories;
    private String brand, query;
    /**
     * requestedOffset is sent as "o" and limit as "l" in the body built by buildRequest.
     */
    private Integer limit, requestedOffset;

    public CategoryProductsRequest() {
        super();
    }

    public CategoryProductsRequest(List<String> categories, String brand, String query, Integer offset, Integer limit) {
        this.categories = categories;
        this.brand = brand;
        this.query = query;
        this.requestedOffset = offset;
        this.limit = limit;
        // Null values are concatenated as the text "null"; for categories ["a","b"], brand "x",
        // query null, offset 0 and limit 20 the key is "api_products_a_b_x_null_0_20".
        cacheKey = "api_products_" + TextUtils.join("_", categories) + "_" + brand + "_" + query + "_" + offset + "_" + limit;
    }

    @Override
    public boolean showMessage(String message) {
        if (super.showMessage(message)) {
            try {
                for (int i = 0; i < data.length(); i++) {
                    Product product = new Product();
                    product.fromJson(data.getJSONObject(i));
                    products.add(product);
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
        method = HttpMethod.Post;
        relativePath = "smartbip-portal-api/api/shopping/v1/products/category";
        cacheMode = CacheManager.CacheMode.NetworkThenLocal;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    @Override
    protected void buildRequest() {
        super.buildRequest();
        ((HttpPost) request).addHeader("Content-type", "application/json");
        try {
            // org.json's put removes the key when the value is null, so a null brand, query, limit
            // or offset is left out of the body instead of being sent as null.
            JSONObject obj = new JSONObject();
            JSONArray categories = new JSONArray();
            for (String s : this.categories) //noinspection UseBulkOperation
                categories.put(s);
            obj.put("categories", categories);
            obj.put("brand", brand);
            obj.put("q", query);
            obj.put("l", limit);
            obj.put("o", requestedOffset);
            ((HttpPost) request).setEntity(new StringEntity(obj.toString(), "UTF-8"));
            Logger.debug(logTag, "POST PARAMETERS " + obj.toString());
        } catch (Exception e) {
            Logger.error(logTag, e);
        }
    }

}
