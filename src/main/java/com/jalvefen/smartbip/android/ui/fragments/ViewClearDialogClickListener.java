package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Dialog;
import android.view.View;

/**
 * Renames the list from the stored dialog view first, then closes the dialog.
 */
class ViewClearDialogClickListener implements View.OnClickListener {

    final WishlistFragment fragment;
    final View             view;
    final Dialog           dialog;

    ViewClearDialogClickListener(WishlistFragment fragment, View view, Dialog dialog) {
        this.fragment = fragment;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.renameWishlist(view);
        dialog.dismiss();
    }
}
