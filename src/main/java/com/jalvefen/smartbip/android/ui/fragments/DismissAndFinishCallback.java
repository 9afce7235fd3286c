/*
 * Queue listener that, when a call queue finishes, detaches itself from the queue. If the fragment
 * is still attached, it posts DismissAndFinishRunnable on the UI thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.CallQueueListener;

class DismissAndFinishCallback extends CallQueueListener {

    final SmartlistFragment fragment;
    final ProgressDialog dialog;

    DismissAndFinishCallback(SmartlistFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onQueueFinish(CallQueue queue) {
        super.onQueueFinish(queue);

        // Clearing the listener stops this queue from reporting to this callback again after it
        // has finished.
        queue.setQueueListener(null);
        // A detached fragment has no activity, so nothing is posted and the dialog is not
        // dismissed here.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new DismissAndFinishRunnable(this));
    }
}
