/*
 * Runs on the UI thread for DashboardBasketCallback. It closes that callback's dialog, plays the
 * ok beep and starts the activity registered for ShoppingContainer.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.util.BeepPlayer;

class OpenShoppingRunnable implements Runnable {
    final DashboardBasketCallback owner;

    OpenShoppingRunnable(DashboardBasketCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.dialog.dismiss();
        BeepPlayer.playOk(this.owner.fragment.getActivity());
        // The target class is looked up at run time through the factory in AppRegistry, so the
        // screen that opens depends on that factory.
        this.owner.fragment.startActivity(new Intent(this.owner.fragment.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.ShoppingContainer)));
    }
}
