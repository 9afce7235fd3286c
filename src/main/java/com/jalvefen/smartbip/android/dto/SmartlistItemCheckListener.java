/*
 * Copies the checkbox state into the item's in-basket flag, then tells the DTO's
 * SmartlistItemCheckedListener.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;
import android.widget.CheckBox;

class SmartlistItemCheckListener implements View.OnClickListener {
	final SmartlistItemDto dto;
	final CheckBox checkBox;
	
	SmartlistItemCheckListener(SmartlistItemDto aDto, CheckBox aCheckbox) {
		dto = aDto;
		checkBox = aCheckbox;
	}
	
	@Override
	public void onClick(View v) {
		dto.getItem().setInBasket(checkBox.isChecked());
		
		// Notification is skipped when the holder or its get() result is null, but the model
		// change still stands.
		if (dto.listener != null && dto.listener.get() != null) {
			dto.listener.get().onSmartlistItemChecked(dto.getItem(), checkBox.isChecked());
		}
	}
}
