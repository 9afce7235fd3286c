/*
 * Refreshes the action bar badge with the number of items in the current wishlist. It returns
 * early, changing nothing, when the badge view is missing from the layout or there is no current
 * wishlist.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;
import android.widget.TextView;

import com.jalvefen.smartbip.android.ViewIds;

class HomeCartBadgeUpdater implements Runnable {
    final HomeSlidingMenuActivity activity;

    HomeCartBadgeUpdater(HomeSlidingMenuActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        View view = activity.findViewById(ViewIds.actionbar_badge_textview);
        if (view == null) {
            return;
        }
        
        if (activity.listenerRegistry.getCurrentWishlist(activity) == null) {
            return;
        }
        
        // An empty list hides the badge. For example, three items make the badge visible with the
        // text 3.
        int elements = activity.listenerRegistry.getCurrentWishlist(activity).getItems().size();
        if (elements == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(Integer.toString(elements));
        }
    }

}
