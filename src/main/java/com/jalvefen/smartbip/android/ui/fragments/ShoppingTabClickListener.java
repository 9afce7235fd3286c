/*
 * On click, switches the host activity to page 1; that activity must be a
 * ShoppingContainerActivity, or the cast throws ClassCastException.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;

class ShoppingTabClickListener implements View.OnClickListener {

    final WishlistFragment fragment;

    ShoppingTabClickListener(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((ShoppingContainerActivity) fragment.getActivity()).setPage(1);
    }
}
