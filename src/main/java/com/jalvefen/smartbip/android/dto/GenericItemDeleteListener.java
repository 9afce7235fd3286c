/*
 * Sends a delete request for one generic wishlist item to the DTO's item listener when tapped, and
 * does nothing when no listener is set.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;

class GenericItemDeleteListener implements View.OnClickListener {
	final WishlistGenericItemDto dto;
	final WishlistGenericItem item;
	
	GenericItemDeleteListener(WishlistGenericItemDto aDto, WishlistGenericItem aItem) {
		dto = aDto;
		item = aItem;
	}
	
	@Override
	public void onClick(View v) {
		if (dto.listener != null) {
			dto.listener.onItemDelete(item);
		}
	}
}
