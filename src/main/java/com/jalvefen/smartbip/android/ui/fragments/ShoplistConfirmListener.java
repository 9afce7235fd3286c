/*
 * Confirms the ingredients dialog by calling addToShoplist, which does nothing while no recipe is
 * loaded.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ShoplistConfirmListener implements View.OnClickListener {
	final ShoplistClickListener owner;

	ShoplistConfirmListener(ShoplistClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.fragment.addToShoplist();
	}
}
