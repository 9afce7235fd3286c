/*
 * Runs on the UI thread after a network failure in a ProgressCallback. It first closes that
 * callback's progress dialog, then shows the fragment's network error text in a help dialog with
 * no click listener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class NetworkErrorRunnable implements Runnable {
    final ProgressCallback owner;

    NetworkErrorRunnable(ProgressCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.progressDialog.dismiss();
        DialogHelper.showHelpDialog(this.owner.fragment.getActivity(), this.owner.fragment.getString(StringResourceIds.network_error), (DialogInterface.OnClickListener) null);
    }
}
