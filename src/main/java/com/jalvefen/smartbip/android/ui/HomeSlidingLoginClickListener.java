package com.jalvefen.smartbip.android.ui;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;

class HomeSlidingLoginClickListener implements View.OnClickListener {
    final HomeSlidingMenuActivity activity;

    HomeSlidingLoginClickListener(HomeSlidingMenuActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The info button shows the session's help over this activity.
        AppRegistry.getSession().getActionHandler().showHelp(activity);
    }

}
