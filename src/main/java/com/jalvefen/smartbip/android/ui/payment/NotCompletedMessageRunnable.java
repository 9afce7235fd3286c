/*
 * Shows a connection error string, unchanged, in a help dialog on the not-completed screen. The
 * null listener leaves the screen open once the dialog is dismissed.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class NotCompletedMessageRunnable implements Runnable {

    final NotCompletedCallback activity;

    final String error;

    NotCompletedMessageRunnable(NotCompletedCallback activity, String error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        DialogHelper.showHelpDialog((Activity) activity.activity, error, (DialogInterface.OnClickListener) null);
    }

}
