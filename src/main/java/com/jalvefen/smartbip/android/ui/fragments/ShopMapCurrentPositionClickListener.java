/*
 * Forwards clicks on the current-position button to the map fragment, which moves the camera only
 * when a last location is known.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ShopMapCurrentPositionClickListener implements View.OnClickListener {
	final ShopMapFragment fragment;

	ShopMapCurrentPositionClickListener(ShopMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.moveToCurrentLocation();
	}
}
