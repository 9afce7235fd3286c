/*
 * Confirmation listener for deleting a wishlist item. It holds the item action callback it was
 * created from and the item to remove.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;

/**
 * Deletes the item only on the positive button. The row's dto is passed along with it.
 */
class WishlistDeleteItemDialogListener implements DialogInterface.OnClickListener {

    final WishlistItemActionCallback parent;
    final WishlistBaseItem item;

    WishlistDeleteItemDialogListener(WishlistItemActionCallback parent, WishlistBaseItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The callback's fragment and dto are read at click time, not when the listener was
            // built, so any change to them in between is what gets used.
            parent.fragment.removeItem(parent.dto, item);
        }
    }
}
