/*
 * Click handler that raises the wishlist dialog's quantity by one, passing direction 0 to
 * changeQuantity.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.view.View;

class AddQuantityClickListener implements View.OnClickListener {
	
	final WishlistPromoDialog dialog;
	
	AddQuantityClickListener(WishlistPromoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.changeQuantity(0);
	}
}
