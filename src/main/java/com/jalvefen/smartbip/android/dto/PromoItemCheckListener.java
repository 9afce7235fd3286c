/*
 * Handles a tap on a promo wishlist item's checkbox. The title gets strikethrough matching the
 * checkbox's new state, then the item and that state go to the DTO's listener.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;

class PromoItemCheckListener implements View.OnClickListener {
	final WishlistPromoItemDto dto;
	final TextView label;
	final CheckBox checkBox;
	final WishlistPromoItem item;
	
	PromoItemCheckListener(WishlistPromoItemDto aDto, TextView aLabel, CheckBox aCheckbox, WishlistPromoItem aItem) {
		dto = aDto;
		label = aLabel;
		checkBox = aCheckbox;
		item = aItem;
	}
	
	@Override
	public void onClick(View v) {
		dto.applyStrikethrough(label, checkBox.isChecked());
		// Without a listener only the visual change happens, and no model or service is told.
		if (dto.listener != null) {
			dto.listener.onItemChecked(item, checkBox.isChecked());
		}
	}
}
