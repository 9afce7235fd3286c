/*
 * Click handler that builds the login fragment with null extras and shows it in the sliding-menu
 * host.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

/**
 * Same behavior as OpenLoginClickListener: opens the login screen, and the host must be
 * HomeSlidingMenuActivity.
 */
class FacebookLoginClickListener implements View.OnClickListener {

	final WishSettingsFragment fragment;

	FacebookLoginClickListener(final WishSettingsFragment wishSettingsFragment) {
		this.fragment = wishSettingsFragment;
	}

	/**
	 * The cast has no instanceof check, unlike LostPasswordClickListener. Any other host throws
	 * ClassCastException, and a detached fragment throws NullPointerException.
	 */
	@Override
	public void onClick(final View v) {
		((HomeSlidingMenuActivity) fragment.getActivity())
				.showFragment(
						AppRegistry.getActivityFactory().createFragment(
								ActivityType.LoginFragment, null),
						2);
	}
}
