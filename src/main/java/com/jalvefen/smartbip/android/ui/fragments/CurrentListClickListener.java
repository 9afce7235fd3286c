/*
 * Click handler that opens the detail screen for the list whose id is stored as current in the
 * preferences. When no id is stored, the click does nothing.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;

class CurrentListClickListener implements View.OnClickListener {
    final SmartlistFragment fragment;

    CurrentListClickListener(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String currentList = SmartBipApplication.getPreferences().getSmartlistId();
        if (currentList != null) {
            // The list is looked up by id through the fragment's store and its saved context, and
            // the result goes straight to openSmartlistDetail.
            Smartlist smartlist = this.fragment.smartlistStore.getSmartlist(this.fragment.context, currentList);
            this.fragment.openSmartlistDetail(smartlist);
        }
    }
}
