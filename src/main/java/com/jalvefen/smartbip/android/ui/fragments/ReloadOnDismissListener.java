/*
 * Dialog dismiss handler that rebuilds the fragment's rows from the stored current wishlist,
 * passing null so that no generic item gets expanded.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class ReloadOnDismissListener implements DialogInterface.OnDismissListener {

	final WishlistFragment fragment;

	ReloadOnDismissListener(final WishlistFragment wishlistFragment) {
		this.fragment = wishlistFragment;
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		fragment.loadWishlists(null);
	}
}
