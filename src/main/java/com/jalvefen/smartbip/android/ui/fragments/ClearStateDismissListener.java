/*
 * When the dialog it is attached to is dismissed, it makes the fragment sync and load the
 * wishlists with a null list id.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class ClearStateDismissListener implements android.content.DialogInterface.OnDismissListener {

    final WishlistFragment fragment;

    ClearStateDismissListener(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.syncAndLoad(null);
    }
}
