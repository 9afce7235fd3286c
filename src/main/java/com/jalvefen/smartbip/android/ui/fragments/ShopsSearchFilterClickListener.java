/*
 * Switches the shops fragment to the search filter, updates the filter buttons inside the captured
 * view, then refreshes the list so the new filter applies.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ShopsSearchFilterClickListener implements View.OnClickListener {
	final ShopsFragment fragment;
	final View view;

	ShopsSearchFilterClickListener(ShopsFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		fragment.filterType = ShopsFragment.FilterType.SEARCH;
		fragment.updateFilterButtons(view);
		fragment.refreshList();
	}
}
