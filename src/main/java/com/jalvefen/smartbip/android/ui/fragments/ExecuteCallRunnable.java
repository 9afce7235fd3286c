/*
 * Runnable that starts a profile load through the registration fragment's login service, passing
 * along the listener that receives the result; run() does only that.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class ExecuteCallRunnable implements Runnable {

    final RegistrationFragment fragment;
    final LoggingCallListener callback;

    ExecuteCallRunnable(RegistrationFragment fragment, LoggingCallListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void run() {
        fragment.loginService.loadProfile(callback);
    }
}
