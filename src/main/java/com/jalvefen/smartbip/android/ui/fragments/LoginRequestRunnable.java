/*
 * Background-thread step that loads the profile for the credentials just applied and reports to
 * the fragment's LoginCallListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoginRequestRunnable implements Runnable {

    final LoginFragment fragment;

    LoginRequestRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.session.loadProfile(fragment.loginCallback);
    }

}
