/*
 * Lowers the integer shown in a TextView by one, never going below 1.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.TextView;

class QuantityDecrementListener implements View.OnClickListener {

	final ShoplistFragment fragment;
	final TextView quantityView;
	
	QuantityDecrementListener(ShoplistFragment fragment, TextView quantityView) {
		this.fragment = fragment;
		this.quantityView = quantityView;
	}
	
	@Override
	public void onClick(View v) {
		
		// The text must be an integer or parseInt throws. For example, "1" gives 0, which is
		// rejected, so the text stays "1".
		int quantity = Integer.parseInt(quantityView.getText().toString()) - 1;
		if (quantity>=1)
			quantityView.setText(String.valueOf(quantity));
		
	}
	
}
