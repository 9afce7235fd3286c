/*
 * Click handler for a registration screen button. It reaches help through the app-wide session's
 * action handler, which is looked up on every click, and passes the fragment's current activity as
 * the host.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;

class RegistrationInfoClickListener implements View.OnClickListener {

    final RegistrationFragment fragment;

    RegistrationInfoClickListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The info button shows the session's help over the hosting activity.
        AppRegistry.getSession().getActionHandler().showHelp(fragment.getActivity());
    }
}
