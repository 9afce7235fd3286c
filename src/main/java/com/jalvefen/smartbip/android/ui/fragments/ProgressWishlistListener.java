/*
 * Sync listener for the settings screen that owns a progress dialog. After the base handling, a
 * finished load closes the dialog on the UI thread. An unauthorized reply retries the sync half a
 * second later.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.wishlist.sync.WishlistListener;
import it.app3.android.libs.network.CallQueue;

class ProgressWishlistListener extends WishlistListener {

	final ProgressDialog progressDialog;

	final WishSettingsFragment fragment;

	ProgressWishlistListener(final WishSettingsFragment wishSettingsFragment,
			final ProgressDialog progressDialog2) {
		this.fragment = wishSettingsFragment;
		this.progressDialog = progressDialog2;
	}

	@Override
	public void onLoaded(final CallQueue callQueue) {
		super.onLoaded(callQueue);

		// update ui
		if (fragment.getActivity() == null) return;
		// A detached fragment has no activity, so the dialog stays up and no reload happens.
		fragment.getActivity().runOnUiThread(
				new DismissProgressRunnable(this));
	}

	@Override
	public void onUnauthorized(final CallQueue callQueue) {
		super.onUnauthorized(callQueue);
		// Posting through the fragment's view runs the retry on the main thread after 500 ms; the
		// view must exist at this point.
		fragment.getView().postDelayed(
				new SyncWishlistsRunnable(this), 500);
	}
}
