/*
 * View click handler that finishes the list manager activity on any click, with no other changes
 * made.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class CloseManagerListener implements View.OnClickListener {
    
    final SmartlistManagerActivity activity;
    
    
    CloseManagerListener(SmartlistManagerActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
