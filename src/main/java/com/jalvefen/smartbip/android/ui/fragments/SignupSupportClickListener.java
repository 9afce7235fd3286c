/*
 * Opens the signup support form: the app's activity factory builds a SignupRequestSupportFragment
 * with no arguments, and the host sliding-menu activity shows it.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class SignupSupportClickListener implements View.OnClickListener {
	final SignupFragment fragment;

	SignupSupportClickListener(SignupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// With any other host activity the click does nothing, which also keeps the cast below
		// from failing.
		if (fragment.getActivity() instanceof HomeSlidingMenuActivity) {
			Fragment fragm = AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.SignupRequestSupportFragment, null);
			((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(fragm, 3);
		}
	}
}
