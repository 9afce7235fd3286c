/*
 * Confirmation dialog handler for removing the shown item from its list through the detail
 * activity's list service, then closing the screen.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ConfirmOkListener implements DialogInterface.OnClickListener {
    
    final SmartlistItemDetailActivity activity;
    
    
    ConfirmOkListener(SmartlistItemDetailActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int button) {
        // Only the positive button removes the item from its list and finishes the activity.
        if (button == dialog.BUTTON_POSITIVE) {
            activity.smartlistService.removeItem(activity, activity.item);
            
            // An empty intent with RESULT_OK tells the caller the item was removed; other buttons
            // leave the result as it was.
            final Intent intent = new Intent();
            activity.setResult(android.app.Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
    
}
