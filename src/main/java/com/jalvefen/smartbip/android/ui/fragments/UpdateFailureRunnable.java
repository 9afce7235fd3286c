/*
 * On the UI thread after a failed update, dismisses the progress dialog and shows a network error.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class UpdateFailureRunnable implements Runnable {
    final UpdateCallListener updateListener;

    UpdateFailureRunnable(UpdateCallListener u) {
        updateListener = u;
    }

    @Override
    public void run() {
        updateListener.profileFragment.progressDialog.dismiss();
        // During signup saveProfile applied the new credentials before calling the server; the
        // session is cleared again when that update fails.
        if (updateListener.profileFragment.user.isSignup()) {
            SmartBipApplication.clearSession();
        }
        DialogHelper.showHelpDialog((Activity) updateListener.profileFragment.getActivity(), updateListener.profileFragment.getString(StringResourceIds.network_error), null);
    }
}
