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
		// The info button shows the session's help over the hosting activity.
		AppRegistry.getSession().getActionHandler().showHelp(fragment.getActivity());
	}
}
