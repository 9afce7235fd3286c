/*
 * Click handler that forwards a registration button press to the fragment's openSignup and keeps
 * no state beyond the fragment reference.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class SignupButtonClickListener implements View.OnClickListener {

    final RegistrationFragment fragment;

    SignupButtonClickListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The terms button goes through openSignup on the fragment.
        fragment.openSignup();
    }
}
