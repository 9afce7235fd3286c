/*
 * Applies the state chosen in the picker: the checked list item becomes the new state, and county
 * and city are cleared. The dialog is then closed, the search header is rebound and the list is
 * refreshed.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ShopsFirstChoiceDialogListener implements DialogInterface.OnClickListener {
	final ShopsFirstChoiceClickListener parent;

	ShopsFirstChoiceDialogListener(ShopsFirstChoiceClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Reads the list's checked position rather than the index i passed to the handler.
		int selectedPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
		parent.fragment.state = (String) ((AlertDialog) dialogInterface).getListView().getItemAtPosition(selectedPosition);
		// County and city belonged to the old state, so the third picker stays closed until a
		// county is chosen again.
		parent.fragment.county = null;
		parent.fragment.city = null;

		dialogInterface.dismiss();
		parent.fragment.bindSearchHeader(parent.layout);
		parent.fragment.refreshList();
	}
}
