/*
 * UI-thread step after restoring a shopping session errors. It closes the progress dialog, plays
 * the failure beep and asks the user to retry or start a new shopping.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;

class HomeLoginFailTask implements Runnable {
    final HomeLoginListener listener;

    HomeLoginFailTask(HomeLoginListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        listener.progressDialog.dismiss();
        BeepPlayer.playKo(listener.activity);
        listener.activity.askRetryOrNewShopping();
    }

}
