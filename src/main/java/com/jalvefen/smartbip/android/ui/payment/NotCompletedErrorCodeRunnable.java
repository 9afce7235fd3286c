/*
 * Reports a failed retry call on the not-completed screen, on the UI thread. It dismisses the
 * progress dialog, plays the failure beep, and shows the message resource.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class NotCompletedErrorCodeRunnable implements Runnable {

    final NotCompletedNetworkCallback activity;

    final int errorMessageId;

    NotCompletedErrorCodeRunnable(NotCompletedNetworkCallback activity, int errorMessageId) {
        this.activity = activity;
        this.errorMessageId = errorMessageId;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        BeepPlayer.playKo(activity.activity);
        // The null listener means acknowledging the dialog leaves the not-completed screen open.
        // The scanner screen's errors behave differently: they finish that screen.
        DialogHelper.showHelpDialog((Activity) activity.activity, activity.activity.getString(errorMessageId),
                (DialogInterface.OnClickListener) null);
    }
}
