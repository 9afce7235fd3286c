/*
 * When run, registers the fragment's loadListener with the fragment's presenter.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class ShopsRefreshRunnable implements Runnable {

	final ShopsFragment fragment;
	
	ShopsRefreshRunnable(ShopsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.presenter.registerListener(fragment.loadListener);
	}
}
