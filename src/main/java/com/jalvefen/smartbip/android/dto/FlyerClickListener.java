/*
 * Forwards a click on a flyer row to the list adapter's notifyClick with the flyer DTO and the
 * clicked view.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class FlyerClickListener implements View.OnClickListener {
	
	final FlyerDto dto;
	final DtoListAdapter listener;
	
	FlyerClickListener(FlyerDto aFlyer, DtoListAdapter aListener) {
		this.dto = aFlyer;
		this.listener = aListener;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, v);
	}
}
