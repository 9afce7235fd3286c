/*
 * Runs on the UI thread after the finishing call reports a status. It hides the progress dialog
 * and shows the message for the given resource id, whose button closes the activity.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.util.DialogHelper;

class FinishErrorRunnable implements Runnable {
    final CouponingFinishCallback parent;
    final int messageId;

    FinishErrorRunnable(CouponingFinishCallback parent, int messageId) {
        this.parent = parent;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        parent.progressDialog.dismiss();
        DialogHelper.showHelpDialog(parent.activity, parent.activity.getString(messageId), new FinishErrorDismissListener(this));
    }
}
