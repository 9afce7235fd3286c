/*
 * Click handler that calls the registration fragment's logout without looking at the clicked view.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class LogoutButtonClickListener implements View.OnClickListener {

    final RegistrationFragment fragment;

    LogoutButtonClickListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The action bar's logout button goes through the fragment's logout.
        fragment.logout();
    }
}
