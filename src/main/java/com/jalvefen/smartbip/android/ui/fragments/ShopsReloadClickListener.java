/*
 * Forwards clicks to the shops fragment's refreshList without changing the filter or the location
 * choices.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ShopsReloadClickListener implements View.OnClickListener {
	final ShopsFragment fragment;

	ShopsReloadClickListener(ShopsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.refreshList();
	}
}
