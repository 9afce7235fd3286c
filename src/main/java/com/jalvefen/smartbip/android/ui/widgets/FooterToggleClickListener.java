/*
 * Toggles the footer's discount area from the disclosure button. It first clears every pending
 * callback and message on the footer's handler, since a null token matches all. This stops a
 * delayed action from overriding the user's choice.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.view.View;
import android.widget.ToggleButton;

class FooterToggleClickListener implements View.OnClickListener {

	final InfoBoxFooter footer;
	
	FooterToggleClickListener(InfoBoxFooter footer) {
		this.footer = footer;
	}
	
	@Override
	public void onClick(View v) {
		
		if (footer.handler != null) {
			footer.handler.removeCallbacksAndMessages(null);
		}
		
		// The clicked view must be a ToggleButton, or this cast throws.
		if (((ToggleButton) v).isChecked()) {
			footer.showDiscount();
		} else {
			footer.hideDiscount();
		}
	}
}
