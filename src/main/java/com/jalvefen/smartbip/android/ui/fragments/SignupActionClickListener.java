/*
 * Forwards clicks on its view to the signup fragment's signup method; the listener holds no state.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class SignupActionClickListener implements View.OnClickListener {
	final SignupFragment fragment;

	SignupActionClickListener(SignupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.signup();
	}
}
