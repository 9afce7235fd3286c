/*
 * Runs on the UI thread after a failed flyer request. It dismisses the progress dialog that
 * loadFlyers opened and shows a network error dialog for the failed call.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.network.AbstractCall;

class FlyerLoadErrorTask implements Runnable {
    private final FlyerNetworkListener listener;
    private final AbstractCall call;

    FlyerLoadErrorTask(FlyerNetworkListener listener, AbstractCall call) {
        this.listener = listener;
        this.call = call;
    }

    @Override public void run() {
        this.listener.fragment.progressDialog.dismiss();

        DialogHelper.showNetworkError(listener.fragment.getActivity(), call);
    }
}
