/*
 * Handles clicks on views inside shopping-list rows, telling them apart by view id. The delete
 * button asks the fragment to confirm deleting that row's item, and the bought checkbox updates
 * the deselect-all button; other views are ignored.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.ShoplistItemDto;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

class ShoplistAdapterListener implements DtoClickListener {
	
	final ShoplistFragment fragment;
	
	ShoplistAdapterListener(ShoplistFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void onItemClick(AbstractDto<?> dto, DtoListAdapter<?, ?> adapter, View v) {
		
		if (v.getId() == ViewIds.shoplist_item_delete_button) {
			fragment.confirmDelete((ShoplistItemDto)dto);
			
		} else if (v.getId() == ViewIds.shoplist_item_bought_checkbox) {
			// The button is visible only while hasSelectedItem is true. INVISIBLE, rather than
			// GONE, keeps the button's space in the layout.
			fragment.deselectAllButton.setVisibility(fragment.hasSelectedItem() ? View.VISIBLE : View.INVISIBLE);
			fragment.deselectAllButton.setFocusable(false);
		}

	}
}
