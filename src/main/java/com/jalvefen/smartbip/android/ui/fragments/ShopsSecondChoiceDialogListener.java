/*
 * Stores the county checked in the picker, clears the city chosen under the old county, closes the
 * dialog and rebinds the search header.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ShopsSecondChoiceDialogListener implements DialogInterface.OnClickListener {
	final ShopsSecondChoiceClickListener parent;

	ShopsSecondChoiceDialogListener(ShopsSecondChoiceClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		int selectedPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
		parent.fragment.county = (String) ((AlertDialog) dialogInterface).getListView().getItemAtPosition(selectedPosition);
		parent.fragment.city = null;

		dialogInterface.dismiss();
		// Unlike a state choice, no refreshList follows, so the shown list keeps its contents
		// until it is refreshed elsewhere.
		parent.fragment.bindSearchHeader(parent.layout);
	}
}
