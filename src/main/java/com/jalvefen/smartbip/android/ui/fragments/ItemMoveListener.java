/*
 * Moves a shopping-list row to its drop position after a drag in the TouchListView.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.dto.ShoplistItemDto;

class ItemMoveListener implements com.commonsware.cwac.tlv.TouchListView.DropListener {

	final ShoplistFragment fragment;
	
	ItemMoveListener(ShoplistFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void drop(int from, int to) {
		// A target past the end is clamped to the last index. With 5 rows, a drop at 7 becomes 4;
		// after the remove, 4 rows remain, so insertAt 4 puts the item at the end.
		if (to >= fragment.shoplistAdapter.getCount())
        	to = fragment.shoplistAdapter.getCount() - 1;
        ShoplistItemDto item = (ShoplistItemDto)fragment.shoplistAdapter.getItem(from);
        fragment.shoplistAdapter.remove(item);
        fragment.shoplistAdapter.insertAt(item, to);
        fragment.shoplistAdapter.notifyDataSetChanged();
    }
}
