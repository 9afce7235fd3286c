/*
 * After a successful request, on the UI thread, it closes the progress dialog, shows a fixed
 * confirmation message with no button listener and switches the host to the booked lists fragment.
 * That fragment comes from the activity factory with null arguments and is passed to showFragment
 * with 1. The host must be a HomeSlidingMenuActivity, or the cast throws.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.DialogHelper;

class SendBookedListSuccessRunnable implements Runnable {

    final SendBookedListCallback parent;

    SendBookedListSuccessRunnable(SendBookedListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.progressDialog.dismiss();
        DialogHelper
                .showHelpDialog(
                        (Activity) parent.fragment.getActivity(),
                        "La tua lista è stata inviata correttamente al negozio.",
                        (DialogInterface.OnClickListener) null);
        ((HomeSlidingMenuActivity) parent.fragment.getActivity()).showFragment(
                AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.BookedlistsFragment,
                        null), 1);
    }
}
