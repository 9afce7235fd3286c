/*
 * Handles the answer to a confirmation dialog: only the positive button calls loadShop on the
 * fragment held by the BookedlistDeleteClickListener, and other buttons do nothing more.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final BookedlistDeleteClickListener listener;

    ConfirmDialogListener(BookedlistDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE. Any other button dismisses without deleting.
        if (which == -1) {
            listener.fragment.loadShop();
        }
    }
}
