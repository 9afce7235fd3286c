package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

/**
 * The calls are started from worker threads, so both outcomes are posted with runOnUiThread.
 * An outcome that arrives after the fragment is detached is dropped.
 */
class WishlistSyncCallback extends LoggingCallListener {
    final WishSettingsFragment owner;

    WishlistSyncCallback(WishSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if (owner.getActivity() == null) return;
        owner.getActivity().runOnUiThread(new ShowSyncedWishlistsRunnable(this));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (owner.getActivity() == null) return;
        owner.getActivity().runOnUiThread(new WishlistSyncErrorRunnable(this));
    }
}
