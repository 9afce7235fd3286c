/*
 * Forwards a click on a wishlist action control to the list adapter's notifyClick with the
 * wishlist DTO and the clicked view.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class WishlistActionClickListener implements View.OnClickListener {
	final WishlistDto dto;
	final DtoListAdapter listener;
	
	WishlistActionClickListener(WishlistDto aDto, DtoListAdapter aListener) {
		dto = aDto;
		listener = aListener;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, v);
	}
}
