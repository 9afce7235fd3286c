/*
 * Passes a click to confirmCancelShopping on the hosting ShoppingContainerActivity. The cast
 * throws ClassCastException under any other activity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;

class ShoppingContainerClickListener implements View.OnClickListener {

	final ShoplistFragment fragment;
	
	ShoppingContainerClickListener(ShoplistFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		((ShoppingContainerActivity)fragment.getActivity()).confirmCancelShopping();
	}
	
}
