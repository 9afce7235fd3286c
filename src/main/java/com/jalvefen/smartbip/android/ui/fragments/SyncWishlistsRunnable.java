/*
 * Deferred task that asks the listener's settings fragment to sync its wishlists again.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class SyncWishlistsRunnable implements Runnable {

	final ProgressWishlistListener listener;

	SyncWishlistsRunnable(final ProgressWishlistListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.syncWishlists();
	}
}
