package com.jalvefen.smartbip.android.content.request;

import com.jalvefen.smartbip.android.models.shop.ShopAdvice;

import it.app3.android.libs.network.calls.JsonResponseCall;

/**
 * Loads one advice by id. The type is kept on the request, but only id is sent as a parameter.
 */
public class ShopAdviceRequest extends JsonResponseCall {

    protected static final String logTag = ShopAdviceRequest.class.getSimpleName();

    protected ShopAdvice advice;
    protected ShopAdvice.Type type;

    @Override
    protected void dismiss() {
    }

    public ShopAdvice getAdvice() {
        return advice;
    }

    public ShopAdviceRequest(int id, ShopAdvice.Type type) {
        this.type = type;

        addParam("id", Integer.toString(id));

        // The key varies only with id, so id 42 gives api_redazionali_dettaglio_42.
        cacheKey = "api_redazionali_dettaglio_".concat(Integer.toString(id));
    }
}
