/*
 * Dialog button listener that removes one shopping list item through its fragment. The item dto is
 * fixed when the listener is built, so each confirmation dialog gets its own instance.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.dto.ShoplistItemDto;

class ShoplistDeleteItemConfirmListener implements DialogInterface.OnClickListener {

	final ShoplistFragment fragment;
	final ShoplistItemDto dto;
	
	ShoplistDeleteItemConfirmListener(ShoplistFragment fragment, ShoplistItemDto dto) {
		this.fragment = fragment;
		this.dto = dto;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button removes the item. Cancel keeps it.
		if (which==DialogInterface.BUTTON_POSITIVE) {
			fragment.removeItem(dto);
		}
	}
}
