/*
 * Search-query listener that, when its call queue finishes, detaches itself from the queue. If the
 * fragment is still attached, it posts ShowLoadResultRunnable on the UI thread to close the dialog
 * and refresh the list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.sync.SearchQuery;

import it.app3.android.libs.network.CallQueue;

class LoadFinishedCallback extends SearchQuery {

    final SmartlistFragment fragment;
    final ProgressDialog dialog;

    LoadFinishedCallback(SmartlistFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onQueueFinish(CallQueue callQueue) {
        super.onQueueFinish(callQueue);
        // Removing the listener first prevents a second finish report from reaching this callback.
        callQueue.setQueueListener(null);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new ShowLoadResultRunnable(this));
    }
}
