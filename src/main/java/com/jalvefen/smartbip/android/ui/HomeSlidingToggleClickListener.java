/*
 * Click handler with the same effect as HomeSlidingMenuToggleListener: each click calls the
 * activity's toggle for its sliding menu.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class HomeSlidingToggleClickListener implements View.OnClickListener {
    final HomeSlidingMenuActivity activity;

    HomeSlidingToggleClickListener(HomeSlidingMenuActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.toggle();
    }

}
