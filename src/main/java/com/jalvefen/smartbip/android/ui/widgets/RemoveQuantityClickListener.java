/*
 * Click handler that lowers the wishlist dialog's quantity by one, passing direction 1 to
 * changeQuantity.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.view.View;

class RemoveQuantityClickListener implements View.OnClickListener {
	
	final WishlistPromoDialog dialog;
	
	RemoveQuantityClickListener(WishlistPromoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.changeQuantity(1);
	}
}
