package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.EditText;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ViewUtils;

/**
 * Notifies the wishlist listeners first, then empties the header text field. The fragment view must still
 * exist.
 */
class ClearHeaderRunnable implements Runnable {

    final WishlistFragment fragment;

    ClearHeaderRunnable(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.wishlistService.notifyListeners();
        ((EditText) ViewUtils.findView(fragment.getView(), ViewIds.wishlist_header_edittext))
                .setText("");
    }
}
