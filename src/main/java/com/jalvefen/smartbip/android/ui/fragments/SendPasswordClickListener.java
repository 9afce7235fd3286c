/*
 * Send-button handler that starts the password recovery request by calling the fragment's
 * sendRequest, the same path used by Enter on the nectar field.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class SendPasswordClickListener implements View.OnClickListener {

    final RetrievePasswordFragment fragment;

    SendPasswordClickListener(RetrievePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendRequest();
    }
}
