/*
 * Runs on the UI thread after the loyalty offers request fails. It closes the shared wait dialog
 * and shows the network error message in a help dialog. The flyers runnables dismiss the same
 * dialog, so whichever result is handled first closes it.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class LoyaltyErrorRunnable implements Runnable {

    final LoyaltyPointsListener listener;

    LoyaltyErrorRunnable(LoyaltyPointsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.dismiss();
        DialogHelper.showHelpDialog((Activity) listener.fragment.getActivity(), listener.fragment.getString(StringResourceIds.network_error), (DialogInterface.OnClickListener) null);
    }

}
