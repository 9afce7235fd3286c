/*
 * Asks the DTO's item listener to delete a promo wishlist item when its trash button is tapped.
 * Without a listener the tap does nothing.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;

class PromoItemDeleteListener implements View.OnClickListener {
	final WishlistPromoItemDto dto;
	final WishlistPromoItem item;
	
	PromoItemDeleteListener(WishlistPromoItemDto aDto, WishlistPromoItem aItem) {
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
