/*
 * Runs on the UI thread when the first-page promo load fails. It dismisses the progress dialog if
 * it is showing, refreshes the activity's secondary fragment and shows a network error dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.DialogHelper;

class PromoPageFailureRunnable implements Runnable {
    final PromoPageCallback callback;

    PromoPageFailureRunnable(PromoPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Guarded because the dialog may be unset or already dismissed.
        if (callback.fragment.progressDialog != null
                && callback.fragment.progressDialog.isShowing()) {
            callback.fragment.progressDialog.dismiss();
        }
        ((HomeSlidingMenuActivity) callback.fragment.getActivity())
                .getSecondaryFragment().refresh();

        // Promos, total and offset are left unchanged, so the list keeps what it showed before.
        DialogHelper.showHelpDialog((Activity) callback.fragment.getActivity(), callback.fragment
                .getString(StringResourceIds.network_error), (DialogInterface.OnClickListener) null);
    }
}
