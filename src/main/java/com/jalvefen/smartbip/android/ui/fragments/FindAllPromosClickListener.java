/*
 * Opens the full promotions screen, created with no arguments, in the host activity. Every
 * category view uses its own instance for both find-all controls, so each category leads to the
 * same screen. It requires a HomeSlidingMenuActivity host.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class FindAllPromosClickListener implements View.OnClickListener {

    final PromoCategoriesFragment fragment;

    FindAllPromosClickListener(PromoCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.PromoFragment, null), 2);
    }
}
