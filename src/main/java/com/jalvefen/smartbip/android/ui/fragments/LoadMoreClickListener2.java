package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class LoadMoreClickListener2 implements View.OnClickListener {
    final ProductsFragment fragment;

    LoadMoreClickListener2(ProductsFragment productsFragment) {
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
