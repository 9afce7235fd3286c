/*
 * UI-thread step after a successful shop load: it hides the progress dialog, takes the Shop from
 * the ShopDetailCall and fills the detail view.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;

import com.jalvefen.smartbip.android.modules.shops.calls.ShopDetailCall;

class ShopLoadedRunnable implements Runnable {

	final ShopServiceCallback owner;
	final AbstractCall call;
	
	ShopLoadedRunnable(ShopServiceCallback owner, AbstractCall call) {
		this.owner = owner;
		this.call = call;
	}
	
	@Override
	public void run() {
		owner.fragment.progressDialog.dismiss();
		// The cast throws if the call is not a ShopDetailCall. The shop must be set before
		// populateView reads it.
		owner.fragment.shop = ((ShopDetailCall)call).getShop();
		owner.fragment.populateView();
	}
}
