/*
 * Confirmation handler for removing list items. On the positive button it calls
 * deleteSelectedItems on the fragment reached through the click listener that opened the dialog,
 * and any other button does nothing.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class DeleteItemsConfirmListener implements DialogInterface.OnClickListener {
    final DeleteItemsClickListener parent;

    DeleteItemsConfirmListener(DeleteItemsClickListener deleteItemsClickListener) {
        this.parent = deleteItemsClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.parent.fragment.deleteSelectedItems();
        }
    }
}
