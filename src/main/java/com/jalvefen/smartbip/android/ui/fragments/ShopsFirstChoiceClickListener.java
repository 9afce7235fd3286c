/*
 * Opens the state picker on click, preselecting the fragment's current state. The result goes to
 * ShopsFirstChoiceDialogListener, which reaches the fragment and the header layout through this
 * listener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.util.LocationDialogs;

class ShopsFirstChoiceClickListener implements View.OnClickListener {
	final ShopsFragment fragment;
	final LinearLayout layout;

	ShopsFirstChoiceClickListener(ShopsFragment fragment, LinearLayout layout) {
		this.fragment = fragment;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {
		LocationDialogs.showStatePicker(fragment.getActivity(), fragment.state, new ShopsFirstChoiceDialogListener(this));
	}
}
