/*
 * Reports a failed payment request on the UI thread. It dismisses the progress dialog, plays the
 * failure beep, sends a payment-error analytics event, and shows the message with the activity's
 * closeListener. Acknowledging that dialog finishes the screen.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ProgressErrorRunnable implements Runnable {

    final CallResultListener activity;

    final int messageResId;

    ProgressErrorRunnable(CallResultListener activity, int messageResId) {
        this.activity = activity;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        activity.dialog.dismiss();
        BeepPlayer.playKo(activity.activity);
        AnalyticsHelper.sendEvent(activity.activity, activity.activity.getString(StringResourceIds.ga_category_payment), activity
                .activity.getString(StringResourceIds.ga_action_payment_error));
        DialogHelper.showHelpDialog(activity.activity, activity.activity.getString(messageResId), activity.activity
                .closeListener);
    }
}
