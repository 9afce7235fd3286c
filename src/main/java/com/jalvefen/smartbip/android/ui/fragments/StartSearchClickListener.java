/*
 * The search button only closes the sliding menu to reveal the product list; it starts no request
 * itself.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class StartSearchClickListener implements View.OnClickListener {
    final ProductsFilterFragment fragment;

    StartSearchClickListener(ProductsFilterFragment productsFilterFragment) {
        fragment = productsFilterFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeSlidingMenu();
    }
}
