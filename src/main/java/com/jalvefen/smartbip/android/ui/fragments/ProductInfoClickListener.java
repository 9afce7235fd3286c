/*
 * Opens the product's additional info URL in a web view fragment created by the app's activity
 * factory and shown by the sliding-menu host.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class ProductInfoClickListener  implements View.OnClickListener {
    final ProductDetailFragment fragment;

    ProductInfoClickListener(ProductDetailFragment productDetailFragment) {
        fragment = productDetailFragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The web view fragment receives the URL under "ExtraUrlString"; this listener does no
        // empty check itself and relies on the button being hidden.
        bundle.putString("ExtraUrlString", fragment.product.getAdditionalInfoUrl());
        ((HomeSlidingMenuActivity)fragment.getActivity())
                .showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.WebViewFragment, bundle), 4);
    }
}
