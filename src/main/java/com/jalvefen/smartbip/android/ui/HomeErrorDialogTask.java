/*
 * Shows a connection error text in a help dialog over the home activity, with no extra listener.
 * HomeRequestCallback.onError posts it to the UI thread.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.DialogHelper;

class HomeErrorDialogTask implements Runnable {
    final HomeRequestCallback owner;
    final String message;

    HomeErrorDialogTask(HomeRequestCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }
    
    @Override
    public void run() {
        DialogHelper.showHelpDialog(owner.activity, message, null);
    }

}
