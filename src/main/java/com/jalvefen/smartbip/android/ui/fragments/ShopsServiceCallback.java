package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.shops.ShopListener;

/**
 * Moves progress, finish and error onto the UI thread. A report that arrives after the fragment is
 * detached is dropped.
 */
class ShopsServiceCallback extends ShopListener {

	final ShopsFragment fragment;
	
	ShopsServiceCallback(ShopsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onProgress(int page, int totalpages) {
		if (fragment.getActivity() == null) return;
		fragment.getActivity().runOnUiThread(new ShopsProgressMessageRunnable(this, page, totalpages));
	}
	
	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		if (fragment.getActivity() == null) return;
		fragment.getActivity().runOnUiThread(new DismissAndRefreshRunnable(this));
	}

	
	@Override
	public void onError(AbstractCall call) {
		super.onError(call);
		if (fragment.getActivity() == null) return;
		fragment.getActivity().runOnUiThread(new DismissAndReloadRunnable(this));
	}
}
