/*
 * Asks for confirmation before the wishlist is cleared. A click opens a confirm dialog with the
 * empty-list message and the ok and cancel labels. EmptyListConfirmDialogListener receives the
 * answer and reaches the fragment through this listener's field.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class EmptyListClickListener implements View.OnClickListener {

    final WishlistFragment fragment;

    EmptyListClickListener(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showConfirmDialog(
                fragment.getActivity(),
                fragment.getString(StringResourceIds.wishlist_empty_list_message),
                fragment.getString(StringResourceIds.ok), fragment.getString(StringResourceIds.cancel),
                new EmptyListConfirmDialogListener(this));
    }
}
