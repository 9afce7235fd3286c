/*
 * Receives basket results for the shopping container and moves the ones it handles to the UI
 * thread. A response posts ShoppingContainerDoneRunnable and an error posts
 * ShoppingContainerErrorRunnable; both share this listener's activity and progress dialog.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class ShoppingContainerProgressListener implements BasketListener {
    
    final ShoppingContainerActivity activity;
    final ProgressDialog dialog;

    ShoppingContainerProgressListener(ShoppingContainerActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(CartCall call) {
        
    }

    @Override
    public void onResponse(CartCall call) {
        this.activity.runOnUiThread(new ShoppingContainerDoneRunnable(this));
    }

    @Override
    public void onError(int i, String s) {
        // The string argument becomes the message, and the int becomes the resource id that is
        // used when that message is null.
        this.activity.runOnUiThread(new ShoppingContainerErrorRunnable(this, s, i));
    }

    @Override
    public void onCancel(CartCall call) {
        
    }
    
}
