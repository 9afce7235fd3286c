package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class ErrorDismissListener2 implements DialogInterface.OnClickListener {
    
    final ErrorFinishTask parent;
    
    
    ErrorDismissListener2(ErrorFinishTask parent) {
        this.parent = parent;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button closes the lane change activity.
        parent.parent.activity.finish();
    }
    
}
