/*
 * Handles the answer to the delete-wishlist confirmation that WishSettingsFragment.onWishlistClick
 * shows.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.models.wishlist.Wishlist;

class DeleteWishlistDialogListener implements DialogInterface.OnClickListener {

    private final WishSettingsFragment owner;
    private final Wishlist wishlist;

    DeleteWishlistDialogListener(WishSettingsFragment owner, Wishlist wishlist) {
        this.owner = owner;
        this.wishlist = wishlist;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int button) {
        // Only the positive button acts: the wishlist is removed through the service, then the
        // list is rebuilt so its row disappears; any other button does nothing here.
        if (button == DialogInterface.BUTTON_POSITIVE) {
            owner.wishlistService.deleteWishlist(owner.context, wishlist);
            owner.refreshWishlists();
        }
    }
}
