/*
 * Forwards a click on a smart list item row to the list adapter's notifyClick with the item DTO
 * and the clicked view.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class SmartlistItemClickListener implements View.OnClickListener {
	final SmartlistItemDto dto;
	final DtoListAdapter listener;
	
	SmartlistItemClickListener(SmartlistItemDto aDto, DtoListAdapter aListener) {
		dto = aDto;
		listener = aListener;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, v);
	}
}
