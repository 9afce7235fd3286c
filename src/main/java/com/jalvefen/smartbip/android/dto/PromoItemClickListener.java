/*
 * Reports a click on a promo wishlist row to the list adapter, passing the DTO and the row view
 * captured when this listener was created.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class PromoItemClickListener implements View.OnClickListener {
	final WishlistPromoItemDto dto;
	final DtoListAdapter listener;
	final View view;
	
	PromoItemClickListener(WishlistPromoItemDto aDto, DtoListAdapter aListener, View aView) {
		dto = aDto;
		listener = aListener;
		view = aView;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, view);
	}
}
