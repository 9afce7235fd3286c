/*
 * Receives the outcome of the signup call and, after the base class has handled it, runs
 * SignupSuccessRunnable or SignupErrorRunnable on the activity's UI thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class SignupRequestCallback extends LoggingCallListener {
	final SignupFragment fragment;

	SignupRequestCallback(SignupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinish(AbstractCall abstractCall) {
		super.onFinish(abstractCall);
		// A detached fragment has no activity, so the result is dropped after the base handling
		// and no dialog is touched.
		if (fragment.getActivity() == null) return;
		fragment.getActivity().runOnUiThread(new SignupSuccessRunnable(this));
	}

	@Override
	public void onError(AbstractCall abstractCall) {
		super.onError(abstractCall);
		if (fragment.getActivity() == null) return;
		fragment.getActivity().runOnUiThread(new SignupErrorRunnable(this));
	}
}
