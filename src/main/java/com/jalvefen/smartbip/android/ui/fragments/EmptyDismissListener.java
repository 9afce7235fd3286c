/*
 * Handles the dismissal of a dialog with no action, so closing that dialog leaves the fragment
 * unchanged.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class EmptyDismissListener implements android.content.DialogInterface.OnDismissListener {

    final WishlistFragment fragment;

    EmptyDismissListener(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
