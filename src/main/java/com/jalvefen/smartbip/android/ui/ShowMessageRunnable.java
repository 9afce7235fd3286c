/*
 * Shows a message for the open shopping screen on the UI thread. The progress dialog is dismissed,
 * and a help dialog displays the text with the activity's cancelListener on its button.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ShowMessageRunnable implements Runnable {
    
    final OpenShoppingCallback owner;
    final String message;

    ShowMessageRunnable(OpenShoppingCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        this.owner.activity.progressDialog.dismiss();
        DialogHelper.showHelpDialog(this.owner.activity, this.message, this.owner.activity.cancelListener);
    }
    
}
