/*
 * Runs on the UI thread after a failed shop load. It dismisses the fragment's progress dialog and
 * shows a network error built from the failed call.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ShopErrorRunnable implements Runnable {

	final ShopServiceCallback owner;
	final AbstractCall call;
	
	ShopErrorRunnable(ShopServiceCallback owner, AbstractCall call) {
		this.owner = owner;
		this.call = call;
	}
	
	@Override
	public void run() {
		owner.fragment.progressDialog.dismiss();
		DialogHelper.showNetworkError(owner.fragment.getActivity(), call);
	}

}
