/*
 * Click handler for the filter button on the sliding menu screen. It checks which fragment
 * currently fills the content frame to decide whether a new fragment must be created.
 */
package com.jalvefen.smartbip.android.ui;

import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.ui.fragments.SmartlistFragment;
import com.jalvefen.smartbip.android.ui.fragments.WishSettingsFragment;
import com.jalvefen.smartbip.android.ui.fragments.WishlistFragment;

class HomeSlidingFilterClickListener implements View.OnClickListener {
    final HomeSlidingMenuActivity activity;

    HomeSlidingFilterClickListener(HomeSlidingMenuActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // When the barcode repository is enabled, a smartlist fragment is created only if the
        // content frame does not already hold one. This keeps repeated clicks from replacing an
        // existing smartlist.
        if (activity.barcodeRepository.isEnabled()) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
            if (!(fragment instanceof SmartlistFragment)) {
                // The fragment comes from the activity factory with a null argument, then goes to
                // showFragment with 1.
                fragment = AppRegistry.getActivityFactory().createFragment(
                    ActivityFactory.ActivityType.SmartlistFragment, null);
                activity.showFragment(fragment, 1);
            }
        } else if (activity.listenerRegistry.isEnabled()
                && !(activity.getSupportFragmentManager().findFragmentById(ViewIds.content_frame) instanceof WishlistFragment)
                && activity.getSupportFragmentManager().findFragmentById(ViewIds.content_frame) instanceof WishSettingsFragment) {
        }
    }

}
