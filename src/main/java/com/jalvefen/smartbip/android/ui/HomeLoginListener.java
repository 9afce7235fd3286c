/*
 * Receives the result of restoring a shopping session from the home screen. A response posts
 * HomeShoppingStartTask and an error posts HomeLoginFailTask, both to the UI thread, while
 * onFailure and onCancel do nothing. The progress dialog is kept here so those tasks can dismiss
 * it.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class HomeLoginListener implements BasketListener {
    final HomeActivity activity;
    final ProgressDialog progressDialog;

    HomeLoginListener(HomeActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
    
    @Override
    public void onResponse(CartCall requestCall) {
        activity.runOnUiThread(new HomeShoppingStartTask(this));
    }

    @Override
    public void onFailure(CartCall requestCall) {
        
    }

    @Override
    public void onCancel(CartCall requestCall) {
        
    }

    @Override
    public void onError(int apiErrorMessage, String basicErrorMessage) {
        // The error code and text are not passed on, so the same fail task runs whatever the
        // cause.
        activity.runOnUiThread(new HomeLoginFailTask(this));
    }

}
