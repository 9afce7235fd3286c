/*
 * Handles the buttons of a home dashboard dialog. The positive button opens the shops fragment in
 * the host activity; any other button just closes the dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class ShopsDialogListener implements DialogInterface.OnClickListener {
    final HomeDashboardFragment fragment;

    ShopsDialogListener(HomeDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -1 is DialogInterface.BUTTON_POSITIVE. The activity is cast without a check, so the
            // host must be HomeSlidingMenuActivity. The shops fragment is built by the factory
            // with null arguments and passed to showFragment with 1.
            case -1:
                ((HomeSlidingMenuActivity) this.fragment.getActivity()).showFragment(AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.ShopsFragment, null), 1);
                return;
            default:
                return;
        }
    }
}
