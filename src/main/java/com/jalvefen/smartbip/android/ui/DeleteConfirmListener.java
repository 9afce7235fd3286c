/*
 * Dialog handler that passes any button press to the manager activity's delete confirmation for
 * the list captured at construction; which button was pressed is never checked.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.models.smartlist.Smartlist;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    
    final SmartlistManagerActivity activity;
    final Smartlist smartlist;
    
    
    DeleteConfirmListener(SmartlistManagerActivity activity, Smartlist smartlist) {
        this.activity = activity;
        this.smartlist = smartlist;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int button) {
        activity.confirmDelete(smartlist);
    }
    
}
