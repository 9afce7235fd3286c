/*
 * Orders item sync records by generic product name, then by action code from highest to lowest,
 * for the export in UpdateWishlistItemsCall.
 */
package com.jalvefen.smartbip.android.e.wishlist.request;

import com.jalvefen.smartbip.android.wishlist.sync.WishlistItemRecord;

import java.util.Comparator;

class WishlistItemComparator implements Comparator<WishlistItemRecord>{
	
	final UpdateWishlistItemsCall owner;

	WishlistItemComparator(UpdateWishlistItemsCall owner){
		this.owner = owner;
	}

	public int compareItems(WishlistItemRecord lhs, WishlistItemRecord rhs) {
		String lhy = lhs.getGenericProductName();
		String rhy = rhs.getGenericProductName();
		// A record without a name compares as an empty string, so it sorts ahead of any named
		// record.
		lhy = lhy == null ? "" : lhy;
		rhy = rhy == null ? "" : rhy;
		int result = lhy.compareTo(rhy);
		if(result == 0){
			Integer ilhy = lhs.getAction();
			Integer irhy = rhs.getAction();
			// The arguments are swapped so that higher action codes come first.
			result = irhy.compareTo(ilhy);
		}
		return result;
	}

	@Override
	public int compare(WishlistItemRecord lhs, WishlistItemRecord rhs) {
		return compareItems(lhs, rhs);
	}
	
}
