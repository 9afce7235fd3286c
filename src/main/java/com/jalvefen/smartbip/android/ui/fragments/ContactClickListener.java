/*
 * On click, hands the settings fragment's current activity to the session's service navigator,
 * which performs the navigation from that activity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;

class ContactClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    ContactClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppRegistry.getSession().getServiceNavigator().navigate(fragment.getActivity());
    }
}
