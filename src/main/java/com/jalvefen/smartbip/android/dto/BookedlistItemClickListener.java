/*
 * Relays a click on a booked-list item row to the owning list adapter via notifyClick, passing the
 * item DTO and the clicked view.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class BookedlistItemClickListener implements View.OnClickListener {
	
	final BookedlistItemDto dto;
	final DtoListAdapter listener;
	
	BookedlistItemClickListener(BookedlistItemDto aDto, DtoListAdapter aListener) {
		this.dto = aDto;
		this.listener = aListener;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, v);
	}
}
