/*
 * On click, passes the registration fragment's activity to the session's service navigator, the
 * same navigation the settings screen's contact button performs.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;

class ServicesButtonListener implements View.OnClickListener {

    final RegistrationFragment fragment;

    ServicesButtonListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppRegistry.getSession().getServiceNavigator().navigate(fragment.getActivity());
    }
}
