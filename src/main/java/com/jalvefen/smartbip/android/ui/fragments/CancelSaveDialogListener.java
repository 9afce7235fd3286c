/*
 * Dismisses the create-wishlist dialog from its cancel button without saving; the dismissal still
 * fires SaveDialogDismissListener, so the list is refreshed anyway.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Dialog;
import android.view.View;

class CancelSaveDialogListener implements View.OnClickListener {
    private final WishSettingsFragment owner;
    private final Dialog dialog;

    CancelSaveDialogListener(WishSettingsFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
