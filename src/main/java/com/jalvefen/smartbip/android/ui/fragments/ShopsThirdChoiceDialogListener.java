/*
 * Stores the city checked in the picker, closes the dialog and rebinds the search header so it
 * shows the choice.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ShopsThirdChoiceDialogListener implements DialogInterface.OnClickListener {
	final ShopsThirdChoiceClickListener parent;

	ShopsThirdChoiceDialogListener(ShopsThirdChoiceClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		int selectedPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
		parent.fragment.city = (String) ((AlertDialog) dialogInterface).getListView().getItemAtPosition(selectedPosition);

		dialogInterface.dismiss();
		// As with a county choice, the list is not refreshed here; only the header changes.
		parent.fragment.bindSearchHeader(parent.layout);
	}
}
