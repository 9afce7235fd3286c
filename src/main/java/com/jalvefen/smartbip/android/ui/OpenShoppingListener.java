/*
 * Receives the result of starting shopping from the open-shopping screen. A response posts
 * OpenShoppingDoneTask and an error posts OpenShoppingErrorTask with both error forms, each on the
 * UI thread. onFailure and onCancel do nothing, and the progress dialog lives on the activity.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class OpenShoppingListener implements BasketListener {
    final OpenShoppingActivity activity;

    OpenShoppingListener(OpenShoppingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(CartCall requestCall) {
        activity.runOnUiThread(new OpenShoppingDoneTask(this));
    }

    @Override
    public void onFailure(CartCall requestCall) {
        
    }

    @Override
    public void onCancel(CartCall requestCall) {
        
    }

    @Override
    public void onError(int apiErrorMessage, String basicErrorMessage) {
        activity.runOnUiThread(new OpenShoppingErrorTask(this, basicErrorMessage, apiErrorMessage));
    }
}
