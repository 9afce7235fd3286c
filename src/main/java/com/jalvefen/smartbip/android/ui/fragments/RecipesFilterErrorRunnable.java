/*
 * Runs on the UI thread after a failed filter request. It redraws the button labels, closes the
 * wait dialog and shows the network error message in a help dialog that has no button listener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class RecipesFilterErrorRunnable implements Runnable {
	final RecipesFilterCallback owner;

	RecipesFilterErrorRunnable(RecipesFilterCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.fragment.setFilterLabels();
		owner.dialog.dismiss();
		DialogHelper.showHelpDialog((Activity) owner.fragment.getActivity(), owner.fragment.getString(StringResourceIds.network_error), (DialogInterface.OnClickListener) null);
	}
}
