/*
 * Receives basket call results: onError gets a code and message, the others get the CartCall
 * concerned.
 */
package com.jalvefen.smartbip.android.shopping.basket;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;

public interface BasketListener {

    void onError(int error, String message);

    void onResponse(CartCall request);

    void onFailure(CartCall request);

    void onCancel(CartCall request);
}
