/*
 * On the UI thread after a failed fetch, dismisses the fragment's progress dialog and shows a
 * network error dialog; the form is left as it was.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class FetchFailureRunnable implements Runnable {
    final FetchCallListener fetchListener;

    FetchFailureRunnable(FetchCallListener f) {
        fetchListener = f;
    }

    @Override
    public void run() {
        fetchListener.profileFragment.progressDialog.dismiss();
        DialogHelper.showHelpDialog((Activity) fetchListener.profileFragment.getActivity(), fetchListener.profileFragment.getString(StringResourceIds.network_error), null);
    }
}
