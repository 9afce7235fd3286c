/*
 * Saves the typed wishlist title when the create dialog's save button is tapped, then closes the
 * dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Dialog;
import android.view.View;

class SaveWishlistListener implements View.OnClickListener {
    private final WishSettingsFragment owner;
    private final View view;
    private final Dialog dialog;

    SaveWishlistListener(WishSettingsFragment owner, View view, Dialog dialog) {
        this.owner = owner;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Reads from the stored dialog view, not the clicked button, because the title field lives
        // there; dismissing afterwards triggers the list refresh.
        owner.saveWishlist(this.view);
        dialog.dismiss();
    }
}
