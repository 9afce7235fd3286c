/*
 * Lets the Enter key on the password field submit the login. Only the key-down event triggers
 * performLogin and is consumed; the matching key-up and every other key fall through to default
 * handling.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

class LoginKeyListener implements View.OnKeyListener {

    final LoginFragment fragment;

    LoginKeyListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
            fragment.performLogin();
            return true;
        }

        return false;
    }

}
