package com.jalvefen.smartbip.android.ui;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;

class HomeLoginClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeLoginClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The info button shows the session's help over this activity.
        AppRegistry.getSession().getActionHandler().showHelp(activity);
    }

}
