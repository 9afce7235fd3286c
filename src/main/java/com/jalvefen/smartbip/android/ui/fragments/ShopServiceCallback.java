package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class ShopServiceCallback extends LoggingCallListener {

	final ShopDetailFragment fragment;
	
	ShopServiceCallback(ShopDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		// Called off the UI thread, so UI work is posted to the activity. If the fragment is no
		// longer attached, the result is dropped.
		Activity activity = fragment.getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new ShopLoadedRunnable(this, call));
	}
	
	@Override
	public void onError(AbstractCall call) {
		super.onError(call);
		// Errors take the same path so the loading dialog is always dismissed.
		Activity activity = fragment.getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new ShopErrorRunnable(this, call));
	}
}
