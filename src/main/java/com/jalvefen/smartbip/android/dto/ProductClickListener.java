/*
 * Forwards a product click to the list adapter's notifyClick with the product DTO and the row view
 * given at construction, rather than the view actually tapped.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class ProductClickListener implements View.OnClickListener {
	final ProductDto dto;
	final DtoListAdapter listener;
	final View view;
	
	ProductClickListener(ProductDto aProduct, DtoListAdapter aListener, View aView) {
		this.dto = aProduct;
		this.listener = aListener;
		this.view = aView;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, view);
	}
}
