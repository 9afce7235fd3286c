package com.jalvefen.smartbip.android.ui.widgets;

import android.view.View;

/**
 * Closes the wishlist dialog through its dismiss override, which saves a changed quantity first.
 */
class ConfirmClickListener implements View.OnClickListener {
	
	final WishlistPromoDialog dialog;
	
	ConfirmClickListener(WishlistPromoDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		dialog.dismiss();
	}
}
