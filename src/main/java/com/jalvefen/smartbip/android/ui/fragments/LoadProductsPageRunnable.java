/*
 * Worker-thread body for ProductsFragment.loadProducts: requests the page at the fragment's
 * current offset, which is null after a reload, with productsCallback handling the answer.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoadProductsPageRunnable implements Runnable {
    final ProductsFragment fragment;

    LoadProductsPageRunnable(ProductsFragment productsFragment) {
        fragment = productsFragment;
    }

    @Override
    public void run() {
        fragment.dataService.executeRequest(fragment.offset, fragment.productsCallback);
    }
}
