/*
 * Forwards clicks on the send button to sendSignupEmail, which checks both fields before building
 * the email.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class SignupRequestSupportClickListener implements View.OnClickListener {
	final SignupRequestSupportFragment fragment;

	SignupRequestSupportClickListener(SignupRequestSupportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.sendSignupEmail();
	}
}
