/*
 * Last UI-thread step of a login. It closes the wait dialog, asks the smartlist manager for the
 * main list using the current activity, then opens the house fragment when the host is the sliding
 * menu.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoginNavigationRunnable implements Runnable {

    final LoginResponseHandler responseHandler;

    LoginNavigationRunnable(LoginResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void run() {
        responseHandler.fragment.progressDialog.dismiss();
        responseHandler.fragment.loginService.getMainList(responseHandler.fragment.getActivity());
        responseHandler.fragment.openHouseFragment();
    }

}
