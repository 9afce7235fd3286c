/*
 * Reports a basket error for the item detail screen on the UI thread. It dismisses the progress
 * dialog, plays the failure beep and shows a help dialog whose button closes the screen.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ShoppingItemDetailErrorRunnable implements Runnable {
    
    final ShoppingItemDetailProgressListener parent;
    final String message;
    final int messageResId;

    ShoppingItemDetailErrorRunnable(ShoppingItemDetailProgressListener parent, String message, int messageResId) {
        this.parent = parent;
        this.message = message;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        this.parent.dialog.dismiss();
        BeepPlayer.playKo(this.parent.activity);
        // The given message is shown when it is not null; otherwise the text comes from the
        // messageResId string resource.
        String messageToShow = (this.message != null) ? this.message : this.parent.activity.getString(this.messageResId);
        DialogHelper.showHelpDialog(this.parent.activity, messageToShow, new ShoppingItemDetailErrorDismissListener(this));
    }
    
}
