/*
 * Click listener that opens the shop picker with startActivityForResult on the fragment, not its
 * activity, so the result comes back to the fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.ui.BookedlistShopsActivity;

class BookedlistChangeShopClickListener implements View.OnClickListener {

	final BookedlistDetailFragment fragment;

	BookedlistChangeShopClickListener(BookedlistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Request code 401 must match the check in BookedlistDetailFragment.onActivityResult, or
		// the picked shop is ignored.
		fragment.startActivityForResult(new Intent(fragment.getActivity(), BookedlistShopsActivity.class), 401);
	}

}
