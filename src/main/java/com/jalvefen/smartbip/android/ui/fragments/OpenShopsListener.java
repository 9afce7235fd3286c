/*
 * Opens the shops screen from the header's change-shop button, swapping in a fragment built by the
 * app's activity factory.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class OpenShopsListener implements View.OnClickListener {
    private final WishSettingsFragment owner;
    OpenShopsListener(WishSettingsFragment owner) {
        this.owner = owner;
    }

    /**
     * The host activity must be a HomeSlidingMenuActivity, otherwise the cast throws; the factory
     * is given null as the fragment's extra data.
     */
    @Override
    public void onClick(View view) {
        ((HomeSlidingMenuActivity) owner.getActivity()).showFragment(AppRegistry.getActivityFactory()
                .createFragment(ActivityFactory.ActivityType.ShopsFragment, null), 2);
    }
}
