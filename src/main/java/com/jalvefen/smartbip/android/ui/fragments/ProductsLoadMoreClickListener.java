/*
 * Click handler for the load-more control, which asks the products fragment for the next page.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ProductsLoadMoreClickListener implements View.OnClickListener {
    final ProductsFragment fragment;

    ProductsLoadMoreClickListener(ProductsFragment productsFragment) {
        fragment = productsFragment;
    }

    /**
     * false keeps the current products, so the next page is appended after them.
     */
    @Override
    public void onClick(View v) {
        fragment.loadProducts(false);
    }
}
