/*
 * Runnable that sends the password recovery request with the entered email and nectar values
 * through the fragment's account service, reporting to the given listener. The fragment runs it on
 * a new background thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class PasswordRequestRunnable implements Runnable {

    final RetrievePasswordFragment fragment;
    final String email;
    final String nectar;
    final LoggingCallListener callback;

    PasswordRequestRunnable(RetrievePasswordFragment fragment, String email, String nectar, LoggingCallListener callback) {
        this.fragment = fragment;
        this.email = email;
        this.nectar = nectar;
        this.callback = callback;
    }

    @Override
    public void run() {
        fragment.accountService.recoverPassword(email, nectar, callback);
    }
}
