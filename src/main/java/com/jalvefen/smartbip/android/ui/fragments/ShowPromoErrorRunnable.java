/*
 * On the UI thread, dismisses the load's progress dialog and then shows a network-error dialog for
 * the failed call in the fragment's activity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.network.AbstractCall;

class ShowPromoErrorRunnable implements Runnable {

    final PromoLoadCallback callback;
    final AbstractCall call;

    ShowPromoErrorRunnable(PromoLoadCallback callback, AbstractCall call) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        DialogHelper.showNetworkError(callback.fragment.getActivity(), call);
    }
}
