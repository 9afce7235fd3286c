/*
 * Sends the signup through the fragment's presenter with its username, password and last known
 * location, which may be null, and reports to the fragment's requestListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.util.LocationTracker;

class SignupRequestRunnable implements Runnable {
	final SignupFragment fragment;

	SignupRequestRunnable(SignupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.presenter.signUp(fragment.username, fragment.password, LocationTracker.getInstance().getLastLocation(),
				fragment.requestListener);
	}
}
