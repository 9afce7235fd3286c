/*
 * UI-thread step after starting shopping from an NFC tag errors. It closes the progress dialog,
 * plays the failure beep and shows a help dialog.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class NfcErrorDialogTask implements Runnable {
    final NfcListener owner;
    final String message;
    final int messageResId;

    NfcErrorDialogTask(NfcListener owner, String message, int messageResId) {
        this.owner = owner;
        this.message = message;
        this.messageResId = messageResId;
    }
    
    @Override
    public void run() {
        owner.dialog.dismiss();
        BeepPlayer.playKo(owner.activity);
        // The message text is shown when present; otherwise the string resource named by the error
        // code is used.
        DialogHelper.showHelpDialog(owner.activity, message != null ? message : owner.activity.
                getString(messageResId), null);
    }

}
