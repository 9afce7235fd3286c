/*
 * Reports a tap on a suggested promo item's add button as onItemClick on the DTO's item listener,
 * and ignores the tap when no listener is set.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;

class PromoItemAddListener implements View.OnClickListener {
	final WishlistPromoItemDto dto;
	final WishlistPromoItem item;
	
	PromoItemAddListener(WishlistPromoItemDto aDto, WishlistPromoItem aItem) {
		dto = aDto;
		item = aItem;
	}
	
	@Override
	public void onClick(View v) {
		if (dto.listener != null) {
			dto.listener.onItemClick(item);
		}
	}
}
