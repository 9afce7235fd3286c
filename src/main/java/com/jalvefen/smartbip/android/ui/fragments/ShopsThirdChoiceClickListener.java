/*
 * Opens the city picker for the fragment's chosen county, preselecting its current city, and hands
 * the result to ShopsThirdChoiceDialogListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.util.LocationDialogs;

class ShopsThirdChoiceClickListener implements View.OnClickListener {
	final ShopsFragment fragment;
	final LinearLayout layout;

	ShopsThirdChoiceClickListener(ShopsFragment fragment, LinearLayout layout) {
		this.fragment = fragment;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing until a county has been chosen, for example right after a new state
		// clears it.
		if (fragment.county != null) {
			LocationDialogs.showCityPicker(fragment.getActivity(), fragment.county, fragment.city, new ShopsThirdChoiceDialogListener(this));
		}
	}
}
