/*
 * Basket listener for a call that should close the item detail screen. A response posts
 * ShoppingItemDetailCloseRunnable and an error posts ShoppingItemDetailFailureRunnable to the UI
 * thread; both read the activity and dialog from this listener.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class ShoppingItemDetailCompletionListener implements BasketListener {
    
    final ShoppingItemDetailActivity activity;
    final ProgressDialog dialog;

    ShoppingItemDetailCompletionListener(ShoppingItemDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(CartCall call) {
        
    }

    @Override
    public void onResponse(CartCall call) {
        this.activity.runOnUiThread(new ShoppingItemDetailCloseRunnable(this));
    }

    @Override
    public void onError(int i, String s) {
        // s is passed as the message and i as the fallback resource id, matching the order of the
        // failure runnable's constructor.
        this.activity.runOnUiThread(new ShoppingItemDetailFailureRunnable(this, s, i));
    }

    @Override
    public void onCancel(CartCall call) {
        
    }
    
}
