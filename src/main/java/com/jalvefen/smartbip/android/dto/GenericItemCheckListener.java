/*
 * Handles a tap on a generic wishlist item's checkbox. It first strikes the label through to match
 * the checkbox's new state, then reports the item and that state to the DTO's listener.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;

class GenericItemCheckListener implements View.OnClickListener {
	final WishlistGenericItemDto dto;
	final TextView label;
	final CheckBox checkBox;
	final WishlistGenericItem item;
	
	GenericItemCheckListener(WishlistGenericItemDto aDto, TextView aLabel, CheckBox aCheckbox, WishlistGenericItem aItem) {
		dto = aDto;
		label = aLabel;
		checkBox = aCheckbox;
		item = aItem;
	}
	
	@Override
	public void onClick(View v) {
		dto.applyStrikethrough(label, checkBox.isChecked());
		// The listener may be null, and the strikethrough is applied either way.
		if (dto.listener != null) {
			dto.listener.onItemChecked(item, checkBox.isChecked());
		}
	}
}
