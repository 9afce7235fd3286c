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
        // The login handler comes from the current session, with this activity as its host.
        AppRegistry.getSession().getLoginHandler().showLogin(activity);
    }

}
