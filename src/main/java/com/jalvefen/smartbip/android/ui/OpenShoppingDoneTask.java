/*
 * UI-thread step after shopping has started. It closes the activity's progress dialog, plays the
 * success beep and opens the shopping list.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;

class OpenShoppingDoneTask implements Runnable {
    final OpenShoppingListener listener;

    OpenShoppingDoneTask(OpenShoppingListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        listener.activity.progressDialog.dismiss();
        BeepPlayer.playOk(listener.activity);
        listener.activity.openShoppingList();
    }

}
