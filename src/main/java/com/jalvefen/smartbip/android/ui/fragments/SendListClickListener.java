/*
 * Starts the send flow on click: confirmSend copies the form into the list and asks for
 * confirmation.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class SendListClickListener implements View.OnClickListener {

    final BookedlistBookFragment fragment;

    SendListClickListener(BookedlistBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.confirmSend();
    }
}
