/*
 * Handles the change-shop button by asking the activity factory for the shops screen, with no
 * arguments, and showing it in the host. The cast requires a fragment that is attached to a
 * HomeSlidingMenuActivity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class ChangeShopClickListener implements View.OnClickListener {

    final PromoCategoriesFragment fragment;

    ChangeShopClickListener(PromoCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ShopsFragment, null), 2);
    }
}
