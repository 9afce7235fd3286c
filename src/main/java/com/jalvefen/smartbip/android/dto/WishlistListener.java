/*
 * Receives wishlist clicks and reports whether editing is in progress.
 */
package com.jalvefen.smartbip.android.dto;

import com.jalvefen.smartbip.android.models.wishlist.Wishlist;

public interface WishlistListener {
	public void onWishlistClick(Wishlist aWishlist);
	public boolean isEditing();
}
