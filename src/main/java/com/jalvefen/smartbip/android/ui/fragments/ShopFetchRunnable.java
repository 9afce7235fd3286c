/*
 * Runs on the worker thread started by fetchShop and asks ShopService to load the shop by id,
 * reporting to shopCallback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class ShopFetchRunnable implements Runnable {

	final ShopDetailFragment fragment;
	
	ShopFetchRunnable(ShopDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.shopService.loadShops(fragment.shopId, false, fragment.shopCallback);
	}
}
