/*
 * Relays a tap on a wishlist section's edit toggle to the DTO's toggleListener.onToggle, if one is
 * set.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

class SectionToggleListener implements View.OnClickListener {
	final WishlistSectionItemDto dto;
	
	SectionToggleListener(WishlistSectionItemDto aDto) {
		dto = aDto;
	}
	
	@Override
	public void onClick(View v) {
		if (dto.toggleListener != null) {
			dto.toggleListener.onToggle();
		}
	}
}
