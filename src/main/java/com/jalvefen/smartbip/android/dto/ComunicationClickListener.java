/*
 * Passes a click on a communication row to the list adapter's notifyClick, together with the row's
 * DTO and the view that received the click.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class ComunicationClickListener implements View.OnClickListener {
	
	final ComunicationDto dto;
	final DtoListAdapter listener;
	
	ComunicationClickListener(ComunicationDto aBookedList, DtoListAdapter aListener) {
		this.dto = aBookedList;
		this.listener = aListener;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, v);
	}
}
