/*
 * Rebuilds the wishlist list whenever the create-wishlist dialog closes, whether by save or
 * cancel, so a newly saved list shows up.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class SaveDialogDismissListener implements DialogInterface.OnDismissListener {
    private final WishSettingsFragment owner;
    SaveDialogDismissListener(WishSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        owner.refreshWishlists();
    }
}
