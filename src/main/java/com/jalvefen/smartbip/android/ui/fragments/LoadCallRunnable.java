/*
 * Background task that runs the smartlist store's call with the fragment's saved context,
 * reporting the queue's progress to the given queue listener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.CallQueueListener;

class LoadCallRunnable implements Runnable {

    final SmartlistFragment fragment;
    final CallQueueListener callback;

    LoadCallRunnable(SmartlistFragment fragment, CallQueueListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void run() {
        fragment.smartlistStore.runCall(fragment.context, callback);
    }
}
