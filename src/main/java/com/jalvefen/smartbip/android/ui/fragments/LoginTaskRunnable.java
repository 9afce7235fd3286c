/*
 * Background step started by startLoginRequest. It runs the smartlist search, using
 * LoginResponseHandler for the finished queue and LoginErrorListener for failures.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoginTaskRunnable implements Runnable {

    final LoginFragment fragment;

    LoginTaskRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loginService.search(fragment.getActivity(), fragment.responseHandler, fragment.errorCallback);
    }

}
