/*
 * Runs on the UI thread for DashboardBasketCallback. It closes the dialog, plays the ko beep and
 * asks the home fragment to show its retry dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.util.BeepPlayer;

class ProgressErrorRunnable implements Runnable {
    final DashboardBasketCallback owner;

    ProgressErrorRunnable(DashboardBasketCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.dialog.dismiss();
        BeepPlayer.playKo(this.owner.fragment.getActivity());
        this.owner.fragment.showRetryDialog();
    }
}
