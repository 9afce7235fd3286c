/*
 * Click handler for a registration screen button that ends the session by calling the fragment's
 * logout when tapped.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {

    final RegistrationFragment fragment;

    CancelButtonListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.logout();
    }
}
