/*
 * Loads one shop advice by id with a GET on the advice detail path, sending the id as a request
 * parameter. The whole JSON answer is parsed into a single ShopAdvice. Each id gets its own cache
 * entry.
 */
package com.jalvefen.smartbip.android.content.request;

import com.jalvefen.smartbip.android.models.shop.ShopAdvice;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.JsonResponseCall;
import it.app3.android.libs.network.cache.CacheManager;

public class ShopAdviceRequest extends JsonResponseCall {

    protected static final String logTag = ShopAdviceRequest.class.getSimpleName();

    /**
     * Stays null until showMessage runs after a successful base parse.
     */
    protected ShopAdvice advice;
    protected ShopAdvice.Type type;

    @Override
    public boolean showMessage(String message) {
        boolean ok = super.showMessage(message);

        // The answer is the advice itself, with its related advices.
        if (ok) {
            try {
                // The new object is assigned before fromJson runs, so getAdvice returns it even
                // when parsing throws.
                advice = new ShopAdvice();
                advice.fromJson(json);
            } catch (Exception e) {
                Logger.exception(logTag, e);
                ok = false;
            }
        }

        return ok;
    }

    @Override
    protected void dismiss() {
        relativePath = "smartbip-portal-api/api/cms/v1/advices/detail";
        method = AbstractCall.HttpMethod.Get;
        cacheMode = CacheManager.CacheMode.NetworkThenLocal;
    }

    public ShopAdvice getAdvice() {
        return advice;
    }

    public ShopAdviceRequest(int id, ShopAdvice.Type type) {
        this.type = type;

        addParam("id", Integer.toString(id));

        // For id 42 the key is "api_redazionali_dettaglio_42".
        cacheKey = "api_redazionali_dettaglio_".concat(Integer.toString(id));
    }
}
