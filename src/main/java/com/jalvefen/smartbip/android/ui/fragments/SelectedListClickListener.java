/*
 * Click handler on the wish settings screen. It asks the app registry's activity factory for a
 * wishlist fragment with null arguments and hands that fragment to the host activity's
 * showFragment, with 2 as the second argument.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

/**
 * Same behavior as OpenWishlistClickListener: opens the wishlist screen, and the host must be
 * HomeSlidingMenuActivity.
 */
class SelectedListClickListener implements View.OnClickListener {

	final WishSettingsFragment fragment;

	SelectedListClickListener(final WishSettingsFragment wishSettingsFragment) {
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
