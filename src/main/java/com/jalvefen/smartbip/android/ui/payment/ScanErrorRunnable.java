/*
 * Shows a connection error string, unchanged, in a help dialog on the payment scanner screen. The
 * null listener leaves the screen open after the dialog is dismissed.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ScanErrorRunnable implements Runnable {

    final ScanResultCallback activity;

    final String error;

    ScanErrorRunnable(ScanResultCallback activity, String error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        DialogHelper.showHelpDialog((Activity) activity.activity, error, (DialogInterface.OnClickListener) null);
    }

}
