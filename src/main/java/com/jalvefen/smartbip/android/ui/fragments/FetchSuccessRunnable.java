/*
 * On the UI thread after a successful fetch, dismisses the progress dialog and replaces the
 * fragment's user with the one from the call.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.profile.calls.ProfileCall;

import it.app3.android.libs.network.AbstractCall;

class FetchSuccessRunnable implements Runnable {
    final FetchCallListener fetchListener;
    final AbstractCall call;

    FetchSuccessRunnable(FetchCallListener fetchCallListener, AbstractCall call) {
        fetchListener = fetchCallListener;
        this.call = call;
    }

    @Override
    public void run() {
        fetchListener.profileFragment.progressDialog.dismiss();
        // The call must be a ProfileCall; a null user leaves the form untouched.
        fetchListener.profileFragment.user = ((ProfileCall) call).getUser();
        if (fetchListener.profileFragment.user != null) {
            fetchListener.profileFragment.populateFields();
        }
    }
}
