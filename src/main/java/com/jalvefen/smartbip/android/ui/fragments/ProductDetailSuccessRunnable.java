/*
 * UI-thread step after the category request succeeds: it dismisses the progress dialog, stores the
 * categories on the shared service and binds the product views.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.data.products.requests.CategoriesRequest;

import it.app3.android.libs.network.AbstractCall;

class ProductDetailSuccessRunnable implements Runnable {
    final ProductDetailCallback owner;
    final AbstractCall call;

    ProductDetailSuccessRunnable(ProductDetailCallback productDetailCallback, AbstractCall abstractCall) {
        owner = productDetailCallback;
        call = abstractCall;
    }

    @Override
    public void run() {
        owner.fragment.progressDialog.dismiss();
        // Categories are stored before binding so the category name lookup in bindProductViews has
        // data to search.
        owner.fragment.productService.setCategories(((CategoriesRequest) call).getCategories());
        owner.fragment.bindProductViews(null);
    }
}
