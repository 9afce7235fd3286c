/*
 * Opens the fragment's rename dialog on every click of the view it is attached to.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class OpenOffersClickListener implements View.OnClickListener {

    final WishlistFragment fragment;

    OpenOffersClickListener(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showRenameDialog();
    }
}
