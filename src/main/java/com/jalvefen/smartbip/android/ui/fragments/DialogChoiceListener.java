/*
 * Dialog button handler for MenuFragment that chooses between continuing a shopping session and
 * starting over.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class DialogChoiceListener implements DialogInterface.OnClickListener {
    final MenuFragment fragment;

    DialogChoiceListener(MenuFragment menuFragment) {
        fragment = menuFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive button
        if (which == -1) {
            fragment.startShopping();
        }
        else {
            // Any other button
            fragment.cartHandler.reset();
            fragment.openShopping();
        }
    }
}
