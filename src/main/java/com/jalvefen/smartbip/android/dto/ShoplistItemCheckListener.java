/*
 * Marks a shopping-list item as in or out of the basket from the checkbox state, then notifies the
 * list adapter.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;
import android.widget.CheckBox;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class ShoplistItemCheckListener implements View.OnClickListener {
	final ShoplistItemDto dto;
	final CheckBox checkBox;
	final DtoListAdapter listener;
	
	ShoplistItemCheckListener(ShoplistItemDto aDto, CheckBox aCheckbox, DtoListAdapter aListener) {
		dto = aDto;
		checkBox = aCheckbox;
		listener = aListener;
	}
	
	@Override
	public void onClick(View v) {
		// The model is updated before notifyClick, so whatever the adapter triggers already sees
		// the new basket flag.
		dto.getItem().setInBasket(checkBox.isChecked());
		
		listener.notifyClick(dto, v);
	}
}
