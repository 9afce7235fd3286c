/*
 * Reports a promo click to the list adapter via notifyClick, passing the promo DTO and the view
 * stored at construction instead of the tapped view.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class PromoClickListener implements View.OnClickListener {
	final PromoDto dto;
	final DtoListAdapter listener;
	final View view;
	
	PromoClickListener(PromoDto aPromo, DtoListAdapter aListener, View aView) {
		this.dto = aPromo;
		this.listener = aListener;
		this.view = aView;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, view);
	}
}
