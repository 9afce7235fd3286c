/*
 * UI-thread step run after a successful lane change that dismisses the parent's progress dialog,
 * plays the success beep, then finishes the activity.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;

class CloseProgressTask implements Runnable {
    
    final ProgressLaneListener parent;
    
    
    CloseProgressTask(ProgressLaneListener parent) {
        this.parent = parent;
    }
    
    
    @Override
    public void run() {
        parent.dialog.dismiss();
        
        BeepPlayer.playOk(parent.activity);
        
        parent.activity.finish();
    }
    
}
