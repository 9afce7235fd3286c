/*
 * Click handler on the settings screen that opens the session's help over the fragment's current
 * activity. The session is fetched from the app registry on every click.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;

class SettingsInfoClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    SettingsInfoClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Same help as the registration info button.
        AppRegistry.getSession().getActionHandler().showHelp(fragment.getActivity());
    }
}
