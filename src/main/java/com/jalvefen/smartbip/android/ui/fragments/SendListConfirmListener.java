/*
 * Only the positive button calls sendToServer; any other answer starts no request and shows no
 * progress dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class SendListConfirmListener implements DialogInterface.OnClickListener {

    final BookedlistBookFragment fragment;

    SendListConfirmListener(BookedlistBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.sendToServer();
        }
    }
}
