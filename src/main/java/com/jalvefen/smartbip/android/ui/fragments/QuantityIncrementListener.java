/*
 * Raises the integer shown in a TextView by one, never going above 99.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.TextView;

class QuantityIncrementListener implements View.OnClickListener {

	final ShoplistFragment fragment;
	final TextView quantityView;
	
	QuantityIncrementListener(ShoplistFragment fragment, TextView quantityView) {
		this.fragment = fragment;
		this.quantityView = quantityView;
	}
	
	@Override
	public void onClick(View v) {
		
		// The text must be an integer or parseInt throws. For example, "99" gives 100, which is
		// rejected, so the text stays "99".
		int quantity = Integer.parseInt(quantityView.getText().toString()) + 1;
		if (quantity<100)
			quantityView.setText(String.valueOf(quantity));
		
	}
	
}
