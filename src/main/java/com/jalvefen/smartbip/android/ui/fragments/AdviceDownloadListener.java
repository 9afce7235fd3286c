/*
 * Relays shop download events from a background thread to the UI thread of the fragment's
 * activity: progress becomes a ProgressMessageRunnable, finish a DownloadSuccessRunnable and error
 * a DownloadDismissRunnable. The superclass handler runs first, and an event arriving once the
 * fragment has no activity is dropped.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.shops.ShopListener;

import it.app3.android.libs.network.AbstractCall;

final class AdviceDownloadListener extends ShopListener {
    final BookedlistDetailFragment fragment;

    AdviceDownloadListener(BookedlistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(final int page, final int total) {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(
                new ProgressMessageRunnable(this, page, total));
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity()
                .runOnUiThread(new DownloadSuccessRunnable(this));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new DownloadDismissRunnable(this));
    }
}
