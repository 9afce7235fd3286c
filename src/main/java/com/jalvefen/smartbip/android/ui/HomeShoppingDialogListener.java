/*
 * Handles the button pressed in the home screen's shopping choice dialog.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalvefen.smartbip.android.AppRegistry;

class HomeShoppingDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeShoppingDialogListener(HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button resumes the current shopping. Any other button resets the
        // shopping service and opens the open-shopping screen, whose class comes from the activity
        // factory.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.resumeShopping();
        } else {
            activity.shoppingService.reset();
            activity.startActivity(new Intent(activity,
                    AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.OpenShopping)));
        }
    }

}
