/*
 * Handles a tap on a brand tile: it stores that brand code, or null for all brands, in the
 * fragment's product list view, then opens the products screen.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class BrandClickListener implements View.OnClickListener {

    final String brand;
    final BrandSelectFragment fragment;

    BrandClickListener(BrandSelectFragment fragment, String brand) {
        this.fragment = fragment;
        this.brand = brand;
    }

    @Override
    public void onClick(View v) {
        fragment.brandRepository.setBrand(brand);
        // open products fragment
        fragment.openProductsFragment();
    }
}
