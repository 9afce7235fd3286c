/*
 * Click handler for a row in the list manager that stores the tapped list's id as the
 * selected-list preference, reloads the adapter and closes the manager.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.dto.SmartlistDto;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

class SmartlistItemClickListener implements DtoClickListener {
    
    final SmartlistManagerActivity activity;
    
    
    SmartlistItemClickListener(SmartlistManagerActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onItemClick(AbstractDto<?> dto, DtoListAdapter<?, ?> list, View anchor) {
        // The clicked dto must be a SmartlistDto; any other type throws ClassCastException.
        Smartlist smartlist = ((SmartlistDto) dto).getItem();
        
        SmartBipApplication.getPreferences().setSmartlistId(smartlist.getId());
        // The adapter is reloaded just before the activity finishes.
        activity.reloadAdapter();
        activity.finish();
    }
    
}
