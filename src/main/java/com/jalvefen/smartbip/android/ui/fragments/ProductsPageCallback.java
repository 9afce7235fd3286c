package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

/**
 * Handles the first-page request. Unlike ProductsCallback it calls no super methods, and it posts
 * ProductsLoadedRunnable or ProductsNetworkErrorRunnable to the UI thread.
 */
class ProductsPageCallback extends LoggingCallListener {
    final ProductsFragment fragment;

    ProductsPageCallback(ProductsFragment productsFragment) {
        fragment = productsFragment;
    }

    @Override
    public void onFinish(AbstractCall call) {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new ProductsLoadedRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new ProductsNetworkErrorRunnable(this));
    }
}
