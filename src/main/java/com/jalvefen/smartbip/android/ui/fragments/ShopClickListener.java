/*
 * Click handler bound to one Shop, captured at construction: each click on its view asks the shops
 * fragment to open that shop.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.models.shop.Shop;

class ShopClickListener implements View.OnClickListener {
	final ShopsFragment fragment;
	final Shop shop;

	ShopClickListener(ShopsFragment fragment, Shop shop) {
		this.fragment = fragment;
		this.shop = shop;
	}

	@Override
	public void onClick(View v) {
		fragment.openShop(shop);
	}
}
