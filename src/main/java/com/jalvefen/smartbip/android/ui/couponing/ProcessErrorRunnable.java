/*
 * Runs on the UI thread when coupon processing reports a status. It dismisses the progress dialog,
 * then shows the message for that resource id with a button that cancels and closes the activity.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ProcessErrorRunnable implements Runnable {
    final CouponingProcessCallback callback;
    final int messageId;

    ProcessErrorRunnable(CouponingProcessCallback callback, int messageId) {
        this.callback = callback;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        DialogHelper.showHelpDialog(callback.activity, callback.activity.getString(messageId), new ProcessErrorDismissListener(this));
    }
}
