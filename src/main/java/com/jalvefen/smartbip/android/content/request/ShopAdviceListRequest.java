package com.jalvefen.smartbip.android.content.request;

import com.jalvefen.smartbip.android.models.shop.ShopAdvice;

import it.app3.android.libs.network.calls.JsonResponseCall;

import java.util.ArrayList;

/**
 * advices is created in an instance initializer, so getAdvices never returns null and starts
 * empty.
 */
public class ShopAdviceListRequest extends JsonResponseCall {

    protected static final String logTag = ShopAdviceListRequest.class.getSimpleName();

    protected final ArrayList<ShopAdvice> advices;

    public ArrayList<ShopAdvice> getAdvices() {
        return advices;
    }

    @Override
    protected void dismiss() {
    }

    {
        advices = new ArrayList<ShopAdvice>();
    }

    public ShopAdviceListRequest() {
    }
}
