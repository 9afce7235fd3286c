/*
 * Listens to the banner request and passes each outcome to the UI thread. A finished call goes to
 * BannerLoadRunnable and an error goes to BannerErrorRunnable.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class BannerCallback extends LoggingCallListener {
    final HomeDashboardFragment owner;

    BannerCallback(HomeDashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // A null activity means the fragment is no longer attached. In that case the result is
        // dropped instead of touching its views.
        if (this.owner.getActivity() == null) return;
        this.owner.getActivity().runOnUiThread(new BannerLoadRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (this.owner.getActivity() == null) return;
        this.owner.getActivity().runOnUiThread(new BannerErrorRunnable(this));
    }
}
