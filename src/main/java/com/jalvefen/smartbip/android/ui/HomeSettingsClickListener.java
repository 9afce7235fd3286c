/*
 * Opens the settings screen on each click. The activity class is looked up by type from the
 * registry's activity factory, so the concrete screen is whatever that factory maps.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;

class HomeSettingsClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeSettingsClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,  AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.Settings));
        activity.startActivity(intent);
    }

}
