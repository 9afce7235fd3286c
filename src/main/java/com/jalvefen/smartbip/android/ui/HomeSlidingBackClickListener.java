/*
 * Click handler for a back button on the sliding menu screen; it acts exactly like pressing the
 * system back key.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class HomeSlidingBackClickListener implements View.OnClickListener {
    final HomeSlidingMenuActivity activity;

    HomeSlidingBackClickListener(HomeSlidingMenuActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
