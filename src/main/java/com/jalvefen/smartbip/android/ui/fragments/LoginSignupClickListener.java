/*
 * Click handler for the signup button. It delegates to openSignup, which chooses between an
 * in-menu fragment and a separate activity depending on the host.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class LoginSignupClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    LoginSignupClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openSignup();
    }

}
