/*
 * Click listener that dismisses the dialog it was built with; RecipeViews attaches it to a
 * dialog's cancel button.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

	final Dialog dialog;

	DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
