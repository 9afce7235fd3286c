/*
 * Runs on the UI thread after a sync finishes: it dismisses the listener's progress dialog and
 * reloads the wishlists only when a favorite shop is stored.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.SmartBipApplication;

class DismissProgressRunnable implements Runnable {

	final ProgressWishlistListener listener;

	DismissProgressRunnable(final ProgressWishlistListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.progressDialog.dismiss();
		if (SmartBipApplication.loadFavoriteShop() != null) {
			listener.fragment.refreshWishlists();
		}
	}
}
