/*
 * On the UI thread, logs the finish and then makes the fragment sync and load, passing the list id
 * kept by the callback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.log.Logger;

class LoginSyncSuccessRunnable implements Runnable {

    final LoginSyncCallback callback;

    LoginSyncSuccessRunnable(LoginSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger.info(WishlistFragment.TAG, "onFinish sync login");
        callback.fragment.syncAndLoad(callback.listId);
    }
}
