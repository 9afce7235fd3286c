/*
 * Handles the confirmation dialog for clearing bought items. On the positive button it unmarks
 * every item in the shopping-list adapter as in basket, redraws the list and hides the
 * deselect-all button.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.jalvefen.smartbip.android.dto.ShoplistItemDto;

import java.util.Iterator;

class ClearBoughtConfirmListener implements DialogInterface.OnClickListener {

	final ShoplistFragment fragment;
	
	ClearBoughtConfirmListener(ShoplistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which==DialogInterface.BUTTON_POSITIVE) {
			for (Iterator<?> iterator = fragment.shoplistAdapter.getItems().iterator(); iterator.hasNext();) {
				ShoplistItemDto item = (ShoplistItemDto) iterator.next();
				item.getItem().setInBasket(false);
			}
			// The adapter is notified once, after the loop, so the rows redraw with no item marked
			// as bought.
			fragment.shoplistAdapter.notifyDataSetChanged();
			fragment.deselectAllButton.setVisibility(View.INVISIBLE);
		}
	}
}
