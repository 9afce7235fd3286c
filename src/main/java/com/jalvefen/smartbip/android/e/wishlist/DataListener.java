package com.jalvefen.smartbip.android.e.wishlist;

/**
 * Called by WishlistService.notifyListeners after a shopping list changes.
 */
public interface DataListener {

	/**
	 * Cosa fare quando la lista della spesa viene cambiata.
	 */
	void refreshUi();
}
