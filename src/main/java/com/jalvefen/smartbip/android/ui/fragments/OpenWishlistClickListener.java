/*
 * Click handler that opens the wishlist screen from settings. The activity factory builds a
 * WishlistFragment with no arguments and the host HomeSlidingMenuActivity shows it. Any other host
 * activity makes the cast fail with ClassCastException.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class OpenWishlistClickListener implements android.view.View.OnClickListener {

	final WishSettingsFragment fragment;

	OpenWishlistClickListener(final WishSettingsFragment wishSettingsFragment) {
		this.fragment = wishSettingsFragment;
	}

	@Override
	public void onClick(final View v) {
		((HomeSlidingMenuActivity) fragment.getActivity())
				.showFragment(
						AppRegistry.getActivityFactory().createFragment(
								ActivityType.WishlistFragment, null),
						2);
	}

}
