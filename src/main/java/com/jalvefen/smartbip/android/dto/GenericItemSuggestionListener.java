/*
 * Notifies the list adapter about a generic wishlist item, but only when that item has at least
 * one suggestion.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class GenericItemSuggestionListener implements View.OnClickListener {
	final WishlistGenericItemDto dto;final WishlistGenericItem item;
	final DtoListAdapter listener;
	final View view;
	
	GenericItemSuggestionListener(WishlistGenericItemDto aDto, WishlistGenericItem aItem, DtoListAdapter aListener, View aView) {
		dto = aDto;
		item = aItem;
		listener = aListener;
		view = aView;
	}
	
	@Override
	public void onClick(View v) {
		// An item with an empty suggestion list ignores the tap. The adapter receives the row view
		// stored at construction, not the tapped view v.
		if (!item.getSuggestions().isEmpty()) {
			listener.notifyClick(dto, view);
		}
	}
}
