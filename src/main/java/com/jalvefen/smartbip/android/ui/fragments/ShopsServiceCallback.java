package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.shops.ShopListener;

/**
 * Moves progress, finish and error onto the UI thread. getActivity must be non-null when the load
 * reports back.
 */
class ShopsServiceCallback extends ShopListener {

	final ShopsFragment fragment;
	
	ShopsServiceCallback(ShopsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onProgress(int page, int totalpages) {
		fragment.getActivity().runOnUiThread(new ProgressMessageRunnable2(this, page, totalpages));
	}
	
	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		fragment.getActivity().runOnUiThread(new DismissAndRefreshRunnable(this));
	}

	
	@Override
	public void onError(AbstractCall call) {
		super.onError(call);
		fragment.getActivity().runOnUiThread(new DismissAndReloadRunnable(this));
	}
}
