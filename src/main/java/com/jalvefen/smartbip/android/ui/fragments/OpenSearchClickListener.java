/*
 * Opens the fragment's dialog for changing the current wishlist on every click of its view.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class OpenSearchClickListener implements View.OnClickListener {

    final WishlistFragment fragment;

    OpenSearchClickListener(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showChangeWishlistDialog();
    }
}
