/*
 * Receives the outcome of the news request and posts a success or error runnable to the UI thread.
 * Each handler first lets the logging superclass run, then does nothing more if the fragment has
 * no activity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class ComunicationsCallback extends LoggingCallListener {
    ComunicationsCallback(ComunicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        Activity activity = fragment.getActivity();
        // The result is posted only while the fragment is attached.
        if (activity != null) {
            activity.runOnUiThread(new ComunicationsSuccessRunnable(this, call));
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ComunicationsErrorRunnable(this, call));
        }
    }

    final ComunicationsFragment fragment;
}
