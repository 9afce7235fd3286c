/*
 * UI-thread step after starting shopping errors. It closes the activity's progress dialog, plays
 * the failure beep and shows a help dialog.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class OpenShoppingErrorTask implements Runnable {
    final OpenShoppingListener listener;
    final String message;
    final int messageResId;

    OpenShoppingErrorTask(OpenShoppingListener listener, String message, int messageResId) {
        this.listener = listener;
        this.message = message;
        this.messageResId = messageResId;
    }
    
    @Override
    public void run() {
        listener.activity.progressDialog.dismiss();
        BeepPlayer.playKo(listener.activity);
        // The message text is preferred, falling back to the string resource for the error code.
        // Unlike the NFC version, the activity's cancel listener is attached to the dialog.
        DialogHelper.showHelpDialog(listener.activity, message != null ? message : listener.activity
                .getString(messageResId),
                listener.activity.cancelListener);
    }

}
