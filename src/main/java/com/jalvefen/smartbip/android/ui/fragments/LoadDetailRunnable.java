/*
 * Background-thread body that starts the async category request; the fragment's callback receives
 * the result and posts it to the UI thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoadDetailRunnable implements Runnable {
    final ProductDetailFragment fragment;

    LoadDetailRunnable(ProductDetailFragment productDetailFragment) {
        fragment = productDetailFragment;
    }

    @Override
    public void run() {
        fragment.productService.executeRequestAsync(fragment.callback);
    }
}
