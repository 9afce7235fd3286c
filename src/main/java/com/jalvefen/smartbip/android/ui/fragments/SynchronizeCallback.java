/*
 * Listener for smartlist synchronisation that reacts only to errors. After logging, it shows the
 * sync error dialog on the UI thread if the fragment is still attached.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class SynchronizeCallback extends LoggingCallListener {
    final SmartlistFragment fragment;

    SynchronizeCallback(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(AbstractCall abstractCall) {
        super.onError(abstractCall);
        // A detached fragment has no activity to show a dialog on, so the error is only logged.
        if (this.fragment.getActivity() == null) return;
        this.fragment.getActivity().runOnUiThread(new ShowSyncErrorRunnable(this));
    }
}
