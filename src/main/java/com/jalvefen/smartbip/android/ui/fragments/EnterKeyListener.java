/*
 * Only a key-down of Enter calls addWishlist, and that event is consumed by returning true; key-up
 * events and other keys return false and pass on.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {

    final WishlistFragment fragment;

    EnterKeyListener(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            fragment.addWishlist();
            return true;
        }
        return false;
    }
}
