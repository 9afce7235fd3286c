/*
 * View click handler that finishes the item detail activity on any click, without setting a result
 * first.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
    
    final SmartlistItemDetailActivity activity;
    
    
    CloseActivityListener(SmartlistItemDetailActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
