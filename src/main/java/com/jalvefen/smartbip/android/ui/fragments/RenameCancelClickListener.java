/*
 * Click handler that closes one rename dialog. The dialog is given at construction, so each
 * instance belongs to a single dialog and dismisses only that one.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Dialog;
import android.view.View;

/**
 * Only dismisses the dialog. The fragment reference is not read.
 */
class RenameCancelClickListener implements View.OnClickListener {

    final WishlistFragment fragment;
    final Dialog           dialog;

    RenameCancelClickListener(WishlistFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
