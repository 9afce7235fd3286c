package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class ProductsCallback extends LoggingCallListener {
    final ProductsFragment fragment;

    ProductsCallback(ProductsFragment productsFragment) {
        fragment = productsFragment;
    }

    /**
     * Calls super for the base listener's handling, then, if the fragment is still attached, posts
     * the result to the UI thread, where the views are updated.
     */
    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ProductsSuccessRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);

        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ProductsFailureRunnable(this));
    }
}
