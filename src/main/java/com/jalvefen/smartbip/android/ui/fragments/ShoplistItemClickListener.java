package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.jalvefen.smartbip.android.dto.ShoplistItemDto;
import com.jalvefen.smartbip.android.models.ShoplistItem;

class ShoplistItemClickListener implements AdapterView.OnItemClickListener {

	final ShoplistFragment fragment;
	final View headerView;
	
	ShoplistItemClickListener(ShoplistFragment fragment, View headerView) {
		this.fragment = fragment;
		this.headerView = headerView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A click on the header passes null to showItemDialog. Other rows pass the item at position.
		ShoplistItem item = (view==headerView ? null : ((ShoplistItemDto)fragment.shoplistAdapter.getItem(position)).getItem());
		fragment.showItemDialog(item);
	}
}
