/*
 * Basket listener for quantity changes on the item detail screen. A response posts
 * ShoppingItemDetailResultRunnable with the call, and an error posts
 * ShoppingItemDetailErrorRunnable, both on the UI thread.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class ShoppingItemDetailProgressListener implements BasketListener {
    
    final ShoppingItemDetailActivity activity;
    final ProgressDialog dialog;
    /**
     * Read by the result runnable: when true, the screen finishes after a successful call instead
     * of redrawing.
     */
    final boolean finishOnSuccess;
    /**
     * Amount added to alreadyInBasket after a successful call when the screen stays open.
     */
    final int offset;

    ShoppingItemDetailProgressListener(ShoppingItemDetailActivity activity, ProgressDialog dialog, boolean finishOnSuccess, int offset) {
        this.activity = activity;
        this.dialog = dialog;
        this.finishOnSuccess = finishOnSuccess;
        this.offset = offset;
    }

    @Override
    public void onFailure(CartCall call) {
        
    }

    @Override
    public void onResponse(CartCall call) {
        this.activity.runOnUiThread(new ShoppingItemDetailResultRunnable(this, call));
    }

    @Override
    public void onError(int i, String s) {
        this.activity.runOnUiThread(new ShoppingItemDetailErrorRunnable(this, s, i));
    }

    @Override
    public void onCancel(CartCall call) {
        
    }
    
}
