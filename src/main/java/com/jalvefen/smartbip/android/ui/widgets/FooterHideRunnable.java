/*
 * Runnable that collapses the footer's discount area and unchecks its disclosure toggle, so the
 * button state matches the hidden panel.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ViewUtils;

class FooterHideRunnable implements Runnable {

	final InfoBoxFooter footer;
	
	FooterHideRunnable(InfoBoxFooter footer) {
		this.footer = footer;
	}
	
	@Override
	public void run() {
		
		footer.hideDiscount();
		ViewUtils.setChecked(footer, ViewIds.footer_disclosure_button, false);
	}
}
