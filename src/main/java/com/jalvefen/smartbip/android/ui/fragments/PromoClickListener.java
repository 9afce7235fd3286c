package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

/**
 * Opens the promo detail screen with an empty Bundle. It does nothing when the host is not a
 * HomeSlidingMenuActivity.
 */
class PromoClickListener implements View.OnClickListener {

    final PromoCategoriesFragment fragment;

    PromoClickListener(PromoCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof HomeSlidingMenuActivity) {
            Bundle args = new Bundle();

            Fragment fragment2 = AppRegistry.getActivityFactory().createFragment(ActivityType.PromoDetailFragment, args);
            ((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(fragment2, 2);
        }
    }
}
