/*
 * Click handler that finishes the shopping scanner activity on any tap of its view.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class ShoppingScannerBackListener implements View.OnClickListener {

	final ShoppingScannerActivity activity;

	ShoppingScannerBackListener(ShoppingScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}

}
