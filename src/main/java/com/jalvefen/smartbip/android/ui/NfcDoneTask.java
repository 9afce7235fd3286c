package com.jalvefen.smartbip.android.ui;

import android.content.Intent;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.util.BeepPlayer;

class NfcDoneTask implements Runnable {
    final NfcListener listener;

    NfcDoneTask(NfcListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        // Dismiss first, then play the OK beep and open the shopping the tag started.
        listener.dialog.dismiss();
        BeepPlayer.playOk(listener.activity);
        listener.activity.startActivity(new Intent(listener.activity, AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.ShoppingContainer)));
    }

}
