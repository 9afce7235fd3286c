/*
 * Forwards clicks on its view to the shops fragment's openMap; the listener holds no state of its
 * own.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ShopsActionClickListener implements View.OnClickListener {
	final ShopsFragment fragment;

	ShopsActionClickListener(ShopsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openMap();
	}
}
