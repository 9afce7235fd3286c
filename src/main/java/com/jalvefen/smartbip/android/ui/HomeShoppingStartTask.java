/*
 * UI-thread step after a shopping session is restored. It closes the progress dialog, plays the
 * success beep and opens the shopping container screen from the activity factory.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.Intent;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.util.BeepPlayer;

class HomeShoppingStartTask implements Runnable {
    final HomeLoginListener listener;

    HomeShoppingStartTask(HomeLoginListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        listener.progressDialog.dismiss();
        BeepPlayer.playOk(listener.activity);
        listener.activity.startActivity(new Intent(listener.activity, AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.ShoppingContainer)));
    }

}
