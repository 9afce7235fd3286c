/*
 * Click handler for the add button: it first hides the soft keyboard tied to the header text
 * field, then asks the fragment to add a list named by that field's text.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class AddWishlistClickListener implements android.view.View.OnClickListener {

	final WishlistFragment fragment;

	final EditText input;

	AddWishlistClickListener(final WishlistFragment wishlistFragment,
			final EditText editText) {
		this.fragment = wishlistFragment;
		this.input = editText;
	}

	@Override
	public void onClick(final View v) {

		// getActivity() is dereferenced directly, so the click must arrive while the fragment is
		// attached.
		final InputMethodManager inputManager = (InputMethodManager) fragment
				.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);

		fragment.addWishlist();
	}

}
