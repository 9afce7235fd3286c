/*
 * Runs on the UI thread after a failed call and shows a short toast with the network synchronize
 * error; the fragment must still have an activity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.Toast;

import com.jalvefen.smartbip.android.StringResourceIds;

class LoginSyncErrorRunnable implements Runnable {

    final LoginSyncCallback callback;

    LoginSyncErrorRunnable(LoginSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.fragment.getActivity(),
                callback.fragment.getString(StringResourceIds.smartlist_error_network_synchronize),
                Toast.LENGTH_SHORT).show();
    }
}
