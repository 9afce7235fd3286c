/*
 * Forwards clicks on the default-view button to the fragment's fixed camera move at zoom level 5.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ShopMapItalyClickListener implements View.OnClickListener {
	final ShopMapFragment fragment;

	ShopMapItalyClickListener(ShopMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.moveToItaly();
	}
}
