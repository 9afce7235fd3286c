/*
 * Forwards a click on a smart list row to the list adapter's notifyClick with the smart list DTO
 * and the clicked view.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class SmartlistClickListener implements View.OnClickListener {
	
	final SmartlistDto dto;
	final DtoListAdapter listener;
	
	SmartlistClickListener(SmartlistDto aSmartlist, DtoListAdapter aListener) {
		this.dto = aSmartlist;
		this.listener = aListener;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, v);
	}
}
