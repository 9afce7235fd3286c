/*
 * Posted to the UI thread when the category request fails; it only dismisses the progress dialog
 * and leaves the product views unbound.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class ProductDetailFailureRunnable implements Runnable {
    final ProductDetailCallback owner;

    ProductDetailFailureRunnable(ProductDetailCallback productDetailCallback) {
        owner = productDetailCallback;
    }

    @Override
    public void run() {
        owner.fragment.progressDialog.dismiss();
    }
}
