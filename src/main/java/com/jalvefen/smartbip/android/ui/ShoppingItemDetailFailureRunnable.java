/*
 * Shows a basket error for a closing call on the UI thread. The progress dialog is dismissed and a
 * help dialog appears whose button finishes the activity; unlike ShoppingItemDetailErrorRunnable,
 * no beep is played.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ShoppingItemDetailFailureRunnable implements Runnable {
    
    final ShoppingItemDetailCompletionListener parent;
    final String message;
    final int messageResId;

    ShoppingItemDetailFailureRunnable(ShoppingItemDetailCompletionListener parent, String message, int messageResId) {
        this.parent = parent;
        this.message = message;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        this.parent.dialog.dismiss();
        // A null message falls back to the messageResId string resource.
        String messageToShow = (this.message != null) ? this.message : this.parent.activity.getString(this.messageResId);
        DialogHelper.showHelpDialog(this.parent.activity, messageToShow, new ShoppingItemDetailFailureDismissListener(this));
    }
    
}
