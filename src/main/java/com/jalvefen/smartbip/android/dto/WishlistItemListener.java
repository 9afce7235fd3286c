/*
 * Callbacks for a wishlist item being clicked, deleted, or checked and unchecked, each receiving
 * the item.
 */
package com.jalvefen.smartbip.android.dto;

import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;

public interface WishlistItemListener {
	public void onItemClick(WishlistBaseItem aItem);
	public void onItemDelete(WishlistBaseItem aItem);
	public void onItemChecked(WishlistBaseItem aItem, boolean aCheck);
}
