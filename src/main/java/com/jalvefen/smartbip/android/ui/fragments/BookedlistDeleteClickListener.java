/*
 * Asks for confirmation before deleting the shown list. The deletion itself belongs to
 * ConfirmDialogListener, which is given this listener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class BookedlistDeleteClickListener implements View.OnClickListener {

	final BookedlistDetailFragment fragment;

	BookedlistDeleteClickListener(BookedlistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The delete button is visible only when the fragment had a list at view creation, so
		// bookedlist is expected to be non-null here.
		String title = "Vuoi eliminare la lista '" + fragment.bookedlist.getTitle() + "'?";
		// The title is an inline literal, while the two button labels come from string resources,
		// so only the buttons follow the device language.
		DialogHelper.showConfirmDialog(fragment.getActivity(), title, fragment.getString(StringResourceIds.yes_delete), fragment.getString(StringResourceIds.no_keep), new ConfirmDialogListener(this));
	}

}
