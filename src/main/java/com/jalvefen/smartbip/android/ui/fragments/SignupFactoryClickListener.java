package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;

class SignupFactoryClickListener implements View.OnClickListener {
	final SignupFragment fragment;

	SignupFactoryClickListener(SignupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Hands signup to the launcher held by the current session, using the hosting activity.
		AppRegistry.getSession().getSignupLauncher().launch(fragment.getActivity());
	}
}
