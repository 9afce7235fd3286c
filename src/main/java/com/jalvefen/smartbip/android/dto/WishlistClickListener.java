/*
 * Passes the DTO's wishlist to onWishlistClick when clicked, and does nothing if the listener
 * holder or its target is null.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

class WishlistClickListener implements View.OnClickListener {
	final WishlistDto dto;
	
	WishlistClickListener(WishlistDto aDto) {
		dto = aDto;
	}
	
	@Override
	public void onClick(View v) {
		if (dto.listener != null && dto.listener.get() != null) {
			dto.listener.get().onWishlistClick(dto.getItem());
		}
	}
}
