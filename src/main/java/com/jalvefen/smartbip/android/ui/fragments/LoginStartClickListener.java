/*
 * Click handler for the start button; it runs the same performLogin as pressing Enter on the
 * password field.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class LoginStartClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    LoginStartClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.performLogin();
    }

}
