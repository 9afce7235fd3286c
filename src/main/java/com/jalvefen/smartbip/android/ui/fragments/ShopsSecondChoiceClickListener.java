/*
 * Opens the county picker for the fragment's chosen state, preselecting its current county, and
 * hands the result to ShopsSecondChoiceDialogListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.util.LocationDialogs;

class ShopsSecondChoiceClickListener implements View.OnClickListener {
	final ShopsFragment fragment;
	final LinearLayout layout;

	ShopsSecondChoiceClickListener(ShopsFragment fragment, LinearLayout layout) {
		this.fragment = fragment;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing until a state has been chosen, because the county list is built from
		// it.
		if (fragment.state != null) {
			LocationDialogs.showCountyPicker(fragment.getActivity(), fragment.state, fragment.county, new ShopsSecondChoiceDialogListener(this));
		}
	}
}
