package com.jalvefen.smartbip.android.wishlist.sync;

import android.database.Cursor;

/**
 * A sync record for a wishlist itself. It adds the wishlist name, read from the wishlistName
 * column after the base fields.
 */
public class WishlistRecord extends SyncRecord {

    private String wishlistName; // nome della wishlist

    @Override
    public void loadFromCursor(Cursor cursor) {
        super.loadFromCursor(cursor);
        wishlistName = cursor.getString(cursor.getColumnIndex("wishlistName"));
    }

    public void setWishlistName(String wishlistName) {
        this.wishlistName = wishlistName;
    }

    public String getWishlistName() {
        return wishlistName;
    }
}
