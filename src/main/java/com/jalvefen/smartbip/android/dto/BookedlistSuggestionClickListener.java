/*
 * Relays a click on a suggestion row to the list adapter through notifyClick, passing the
 * suggestion DTO and the clicked view, with no checks.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class BookedlistSuggestionClickListener implements View.OnClickListener {
	
	final BookedlistItemSuggestionDto dto;
	final DtoListAdapter listener;
	
	BookedlistSuggestionClickListener(BookedlistItemSuggestionDto aDto, DtoListAdapter aListener) {
		this.dto = aDto;
		this.listener = aListener;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, v);
	}
}
