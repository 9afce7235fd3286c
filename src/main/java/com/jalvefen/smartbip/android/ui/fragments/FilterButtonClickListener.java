/*
 * Opens the host activity's filter menu when the products header filter button is tapped; the cast
 * assumes the fragment sits in a HomeSlidingMenuActivity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class FilterButtonClickListener implements View.OnClickListener {
    final ProductsFragment fragment;

    FilterButtonClickListener(ProductsFragment productsFragment) {
        fragment = productsFragment;
    }

    @Override
    public void onClick(View view) {
        ((HomeSlidingMenuActivity)fragment.getActivity()).showFilterMenu();
    }
}
