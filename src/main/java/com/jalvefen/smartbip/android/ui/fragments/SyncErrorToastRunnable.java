/*
 * Posted by LoginErrorListener when the post-login smartlist search fails. It shows a short toast
 * with the sync network error message, which is passed as a resource id.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.Toast;

import com.jalvefen.smartbip.android.StringResourceIds;

class SyncErrorToastRunnable implements Runnable {

    final LoginErrorListener listener;

    SyncErrorToastRunnable(LoginErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.fragment.getActivity(), StringResourceIds.smartlist_error_network_synchronize, Toast.LENGTH_SHORT).show();
    }

}
