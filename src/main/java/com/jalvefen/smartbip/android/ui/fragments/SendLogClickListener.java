/*
 * Click handler on the settings screen: it hands the static Logger the fragment's activity, then
 * asks the fragment to send the log by e-mail.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import it.app3.android.log.Logger;

class SendLogClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    SendLogClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Logger is given the current activity before the log email is sent.
        Logger.setActivity(fragment.getActivity());
        fragment.sendLogEmail();
    }
}
