/*
 * A click toggles the fragment's edit mode through toggleEditMode.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ShoplistRefreshListener implements View.OnClickListener {

	final ShoplistFragment fragment;
	
	ShoplistRefreshListener(ShoplistFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.toggleEditMode();
	}
}
