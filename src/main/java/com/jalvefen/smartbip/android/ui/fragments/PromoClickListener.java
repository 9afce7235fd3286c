/*
 * Each promo view built in PromoCategoriesFragment.showCategories gets one of these with its own
 * Promo. The promo reaches the detail screen as a Serializable in a Bundle passed to the activity
 * factory.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.models.Promo;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

/**
 * Opens the promo detail screen for the tapped promo. It does nothing when the host is not a
 * HomeSlidingMenuActivity.
 */
class PromoClickListener implements View.OnClickListener {

    final PromoCategoriesFragment fragment;
    final Promo promo;

    PromoClickListener(PromoCategoriesFragment fragment, Promo promo) {
        this.fragment = fragment;
        this.promo = promo;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof HomeSlidingMenuActivity) {
            Bundle args = new Bundle();
            // The detail screen must read the promo under this exact key.
            args.putSerializable("Extra_Promo", promo);

            // The argument bundle travels with the new fragment, which the host then shows.
            Fragment fragment2 = AppRegistry.getActivityFactory().createFragment(ActivityType.PromoDetailFragment, args);
            ((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(fragment2, 2);
        }
    }
}
