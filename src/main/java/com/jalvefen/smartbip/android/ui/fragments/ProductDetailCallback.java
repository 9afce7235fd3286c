package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class ProductDetailCallback extends LoggingCallListener {
    final ProductDetailFragment fragment;

    ProductDetailCallback(ProductDetailFragment productDetailFragment) {
        fragment = productDetailFragment;
    }

    /**
     * Both outcomes are posted with runOnUiThread because they dismiss the dialog and touch views.
     * Once the fragment is detached, they are dropped.
     */
    @Override
    public void onFinish(AbstractCall call) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ProductDetailSuccessRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ProductDetailFailureRunnable(this));
    }
}
