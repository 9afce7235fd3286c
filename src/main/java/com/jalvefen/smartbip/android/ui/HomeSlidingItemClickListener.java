/*
 * Click handler that shows the first fragment of the activity's fragment stack again, passing 0 to
 * showFragment. The stack must hold at least one fragment, or get(0) throws.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class HomeSlidingItemClickListener implements View.OnClickListener {
    final HomeSlidingMenuActivity activity;

    HomeSlidingItemClickListener(HomeSlidingMenuActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.showFragment(activity.fragmentStack.get(0), 0);
    }

}
