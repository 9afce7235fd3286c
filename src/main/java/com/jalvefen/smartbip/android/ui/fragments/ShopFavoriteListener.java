/*
 * Answers the favourite-shop-not-set dialog: the positive button shows the shops list fragment at
 * menu position 1, as the Shops menu row does; any other button leaves the screen unchanged.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;

class ShopFavoriteListener implements DialogInterface.OnClickListener {

    final MenuFragment fragment_;

    ShopFavoriteListener(MenuFragment fragment) { fragment_ = fragment; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment_.showFragment(
                    AppRegistry.getActivityFactory().
                            createFragment(ActivityType.ShopsFragment, null), 1);
        }
    }
}
