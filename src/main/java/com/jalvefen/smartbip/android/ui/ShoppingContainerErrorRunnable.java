/*
 * Reports a basket error on the UI thread. It closes the progress dialog, plays the failure beep
 * and shows a help dialog whose button aborts the shopping.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ShoppingContainerErrorRunnable implements Runnable {
    
    final ShoppingContainerProgressListener parent;
    final String message;
    final int messageResId;

    ShoppingContainerErrorRunnable(ShoppingContainerProgressListener parent, String message, int messageResId) {
        this.parent = parent;
        this.message = message;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        this.parent.dialog.dismiss();
        BeepPlayer.playKo(this.parent.activity);
        // A non-null message is shown as given; only when it is null is the messageResId string
        // resource loaded.
        String messageToShow = (this.message != null) ? this.message : this.parent.activity.getString(this.messageResId);
        DialogHelper.showHelpDialog(this.parent.activity, messageToShow, new ShoppingContainerErrorDismissListener(this));
    }
    
}
