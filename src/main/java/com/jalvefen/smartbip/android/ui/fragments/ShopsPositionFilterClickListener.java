/*
 * Switches the shops fragment to the position filter, updates the filter buttons inside the
 * captured view, then refreshes the list so the new filter applies.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ShopsPositionFilterClickListener implements View.OnClickListener {
	final ShopsFragment fragment;
	final View view;

	ShopsPositionFilterClickListener(ShopsFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		fragment.filterType = ShopsFragment.FilterType.POSITION;
		fragment.updateFilterButtons(view);
		fragment.refreshList();
	}
}
