/*
 * Forwards a click on a dashboard tile to the fragment's onDashboardAction, with the action that
 * was fixed when createActionListener built the listener for that tile.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.models.DashboardItem.DashboardAction;

class DashboardActionClickListener implements View.OnClickListener {
    final HomeDashboardFragment homeFragment;
    private final DashboardAction action;

    DashboardActionClickListener(HomeDashboardFragment fragment, DashboardAction action) {
        this.homeFragment = fragment;

        this.action = action;
    }

    @Override public void onClick(View view) {
        homeFragment.onDashboardAction(action);
    }
}
