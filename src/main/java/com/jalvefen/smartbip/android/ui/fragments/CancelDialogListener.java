/*
 * Wired to the cancel button of the use-wishlist dialog: it only dismisses the dialog, so the
 * current wishlist and the list stay as they were.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    private final WishSettingsFragment owner;
    private final Dialog dialog;

    CancelDialogListener(WishSettingsFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
