/*
 * Clears the wishlist through the parent's fragment only for the positive button; any other button
 * leaves the list untouched.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class EmptyListConfirmDialogListener implements DialogInterface.OnClickListener {

    final EmptyListClickListener parent;

    EmptyListConfirmDialogListener(EmptyListClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            parent.fragment.clearWishlist();
        }
    }
}
