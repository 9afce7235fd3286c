/*
 * UI-thread step for a failed scan that always dismisses the progress dialog and plays the error
 * beep, then shows a help dialog unless FreezeErrorTask has already handled the error.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ScanErrorTask implements Runnable {
    
    final ShoppingScannerProgressListener outer;
    final String message;
    final int messageResId;
    
    
    ScanErrorTask(ShoppingScannerProgressListener outer, String message, int messageResId) {
        this.outer = outer;
        this.message = message;
        this.messageResId = messageResId;
    }
    
    
    @Override
    public void run() {
        outer.dialog.dismiss();
        
        BeepPlayer.playKo(outer.activity);
        
        if (!outer.handled) {
            // A non-null message is shown as it is, otherwise messageResId supplies the text, and
            // closing the dialog closes the scanner.
            DialogHelper.showHelpDialog(outer.activity,
                    message != null ? message : outer.activity.getString(messageResId),
                    new ScanErrorDialogListener(this));
        }
    }
    
}
