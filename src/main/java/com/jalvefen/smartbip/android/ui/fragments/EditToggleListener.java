/*
 * Flips the owning fragment's edit mode from the header's edit toggle, which redraws every
 * wishlist row.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class EditToggleListener implements View.OnClickListener {
    private final WishSettingsFragment owner;

    EditToggleListener(WishSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleEditMode();
    }
}
