/*
 * Makes the chosen wishlist current when the use dialog's OK button is tapped.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Dialog;
import android.view.View;

import com.jalvefen.smartbip.android.models.wishlist.Wishlist;

class UseWishlistListener implements View.OnClickListener {
    private final WishSettingsFragment owner;
    private final Wishlist wishlist;
    private final Dialog dialog;

    UseWishlistListener(WishSettingsFragment owner, Wishlist wishlist, Dialog dialog) {
        this.owner = owner;
        this.wishlist = wishlist;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The refresh that follows redraws the header's selected name and product count from the
        // new current wishlist and notifies the service's listeners.
        owner.wishlistService.setCurrentWishlist(wishlist);
        dialog.dismiss();
        owner.refreshWishlists();
    }
}
