/*
 * Opens the detail screen for a tapped product row: the row's ProductDto yields the Product, which
 * goes in a bundle to a ProductDetailFragment created by the activity factory and shown by the
 * sliding-menu host.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.dto.ProductDto;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

class ProductItemClickListener implements DtoClickListener {
    final ProductsFragment fragment;

    ProductItemClickListener(ProductsFragment productsFragment) {
        fragment = productsFragment;
    }

    @Override
    public void onItemClick(AbstractDto<?> abstractDto, DtoListAdapter<?, ?> dtoListAdapter, View view) {
        ProductDto dto = (ProductDto) abstractDto;

        Bundle bundle = new Bundle();
        // "Extra_Product" must match the key ProductDetailFragment reads in onViewCreated; the
        // product travels as a Serializable.
        bundle.putSerializable("Extra_Product", dto.getItem());

        ((HomeSlidingMenuActivity)fragment.getActivity())
                .showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ProductDetailFragment, bundle), 3);
    }
}
