/*
 * Orders item sync records by insertion time, oldest first, whatever the method name says.
 * syncWishlists uses this order to find an item's first and latest operation.
 */
package com.jalvefen.smartbip.android.wishlist.sync;

import java.util.Comparator;

class ItemNameComparator implements Comparator<WishlistItemRecord> {

	final WishlistPresenter repository;

	ItemNameComparator(WishlistPresenter repository) {
		this.repository = repository;
	}

	// ordina per data di inserimento
	public int compareByName(WishlistItemRecord lhs, WishlistItemRecord rhs) {
		return lhs.getInserted().compareTo(rhs.getInserted());
	}

	@Override
	public int compare(WishlistItemRecord lhs, WishlistItemRecord rhs) {
		return compareByName(lhs, rhs);
	}

}
