package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;

class NfcDoneTask implements Runnable {
    final NfcListener listener;

    NfcDoneTask(NfcListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        // Dismiss first, then play the OK beep and open shopping.
        listener.dialog.dismiss();
        BeepPlayer.playOk(listener.activity);
        listener.activity.openShopping();
    }

}
