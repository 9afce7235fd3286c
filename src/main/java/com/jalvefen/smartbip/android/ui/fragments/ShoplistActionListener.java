/*
 * Forwards a button click to ShoplistFragment.confirmDeselectAll.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ShoplistActionListener implements View.OnClickListener {

	final ShoplistFragment fragment;
	
	ShoplistActionListener(ShoplistFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.confirmDeselectAll();
	}
}
