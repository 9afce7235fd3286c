/*
 * Receives flyer request results from the network layer and moves their handling to the UI thread.
 * Successes go to FlyerLoadSuccessTask and failures to FlyerLoadErrorTask.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class FlyerNetworkListener extends LoggingCallListener {
    final FlyerListFragment fragment;

    FlyerNetworkListener(FlyerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onFinish(AbstractCall call) {
        super.onFinish(call);

        // A detached fragment has no activity. In that case the result is dropped and no view is
        // touched.
        if (this.fragment.getActivity() == null) return;
        this.fragment.getActivity().runOnUiThread(new FlyerLoadSuccessTask(this, call));
    }

    @Override public void onError(AbstractCall call) {
        super.onError(call);

        if (this.fragment.getActivity() == null) return;
        // The error is checked the same way; a failure while detached shows no dialog.
        this.fragment.getActivity().runOnUiThread(new FlyerLoadErrorTask(this, call));
    }
}
