/*
 * Looks up a single product by its barcode. The constructor fixes the request path and cache key
 * from the barcode, and dismiss sets GET with NetworkThenLocal caching. Once the superclass
 * accepts the response, showMessage turns the parsed json into a Product.
 */
package com.jalvefen.smartbip.android.data.products.requests;

import com.jalvefen.smartbip.android.models.Product;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.calls.JsonResponseCall;
import it.app3.android.libs.network.cache.CacheManager;

public class BarcodeProductRequest extends JsonResponseCall {

    private static final String logTag = BarcodeProductRequest.class.getSimpleName();
    private final String barcode;
    private Product product;

    public BarcodeProductRequest(String barcode) {
        this.barcode = barcode;
        // The barcode is appended unescaped, so "123" gives ".../barcode/00/123" and cache key
        // "api_products_123".
        relativePath = "smartbip-portal-api/api/shopping/v1/products/barcode/00/" + barcode;
        cacheKey = "api_products_" + barcode;
    }

    @Override
    public boolean showMessage(String message) {
        if (super.showMessage(message)) {
            try {
                product = new Product();
                product.fromJson(json);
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
        cacheMode = CacheManager.CacheMode.NetworkThenLocal;
    }

    public String getBarcode() {
        return barcode;
    }

    public Product getProduct() {
        return product;
    }

}
