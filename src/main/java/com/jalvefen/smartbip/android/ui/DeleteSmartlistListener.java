package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;

/**
 * Positive-button handler that deletes a list but keeps at least one in place, and moves the
 * selected-list preference when the deleted list was the selected one.
 */
class DeleteSmartlistListener implements DialogInterface.OnClickListener {
    
    final SmartlistManagerActivity activity;
    final Smartlist smartlist;
    
    
    DeleteSmartlistListener(SmartlistManagerActivity activity, Smartlist smartlist) {
        this.activity = activity;
        this.smartlist = smartlist;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int button) {
        if (button == dialog.BUTTON_POSITIVE) {
            // With only one list left, nothing is removed, yet the adapter below is still
            // reloaded.
            if (activity.smartlistService.getAllLists(activity).size() > 1) {
                activity.smartlistService.removeList(activity, smartlist);
                
                if (smartlist.getId().equals(SmartBipApplication.getPreferences().getSmartlistId())) {
                    // The lists are fetched again after removal, so index 0 is taken from the
                    // lists that remain.
                    SmartBipApplication.getPreferences().setSmartlistId(activity.smartlistService.getAllLists(activity).get(0).getId());
                }
            }
            
            activity.reloadAdapter();
        }
    }
    
}
