/*
 * Opens the create-wishlist dialog on the owning fragment when the footer's create-list text is
 * tapped.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class CreateWishlistListener implements View.OnClickListener {
    private final WishSettingsFragment owner;

    CreateWishlistListener(WishSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showSaveWishlistDialog();
    }
}
