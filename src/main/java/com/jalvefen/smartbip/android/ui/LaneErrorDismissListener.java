/*
 * Dialog click listener that reaches the activity through the task's own parent, two references
 * up, ignoring dialog and which.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class LaneErrorDismissListener implements DialogInterface.OnClickListener {
    
    final ErrorFinishTask parent;
    
    
    LaneErrorDismissListener(ErrorFinishTask parent) {
        this.parent = parent;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button closes the lane change activity.
        parent.parent.activity.finish();
    }
    
}
