/*
 * Opens the filter side menu when the filter button in the promo list header is tapped. The cast
 * needs the fragment to be hosted by a HomeSlidingMenuActivity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class PromoFilterButtonClickListener implements View.OnClickListener {
    final PromoFragment fragment;

    PromoFilterButtonClickListener(PromoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // show filter sidemenu
        HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) fragment.getActivity();
        
        activity.showFilterMenu();
    }
}
