/*
 * Opens a shop from a cursor-backed list. The cursor returned by getItemAtPosition is copied into
 * a new Shop, which ShopsFragment.openShop then receives.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.jalvefen.smartbip.android.models.shop.Shop;

class ShopItemClickListener implements AdapterView.OnItemClickListener {

	final ShopsFragment fragment;
	
	ShopItemClickListener(ShopsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor cursor = (Cursor)parent.getItemAtPosition(position);
		Shop shop = new Shop();
		shop.loadFromCursor(cursor);

		fragment.openShop(shop);
	}
}
