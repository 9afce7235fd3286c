/*
 * UI-thread step for a failed lane change that dismisses the progress dialog, plays the error beep
 * and shows a help dialog whose dismissal goes to LaneErrorDismissListener.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ErrorFinishTask implements Runnable {
    
    final ProgressLaneListener parent;
    final String message;
    final int messageResId;
    
    
    ErrorFinishTask(ProgressLaneListener parent, String message, int messageResId) {
        this.parent = parent;
        this.message = message;
        this.messageResId = messageResId;
    }
    
    
    @Override
    public void run() {
        parent.dialog.dismiss();
        
        BeepPlayer.playKo(parent.activity);
        
        // A non-null message is shown as it is; otherwise the text is looked up from messageResId.
        DialogHelper.showHelpDialog(parent.activity,
                message != null ? message : parent.activity.getString(messageResId),
                new LaneErrorDismissListener(this));
    }
    
}
