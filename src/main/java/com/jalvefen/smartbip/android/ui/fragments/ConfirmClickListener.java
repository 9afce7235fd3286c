/*
 * Forwards each tap on the confirm button to the fragment's saveBookedlist, which validates and
 * saves.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final BookedlistDetailFragment fragment;

	ConfirmClickListener(BookedlistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.saveBookedlist();
	}

}
