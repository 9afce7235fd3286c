/*
 * Click handler that calls the registration fragment's login; the clicked view is ignored.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {

    final RegistrationFragment fragment;

    LoginButtonClickListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The register button goes through the fragment's login flow.
        fragment.login();
    }
}
