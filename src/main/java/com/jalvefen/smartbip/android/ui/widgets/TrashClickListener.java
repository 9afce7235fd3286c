/*
 * Opens a confirmation dialog on the wishlist dialog's activity, with the delete prompt and delete
 * and cancel labels. The answer goes to a DeleteConfirmListener, which reaches back through this
 * listener's dialog field to remove the item and close.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.view.View;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class TrashClickListener implements View.OnClickListener {
	
	final WishlistPromoDialog dialog;

	TrashClickListener(WishlistPromoDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		DialogHelper.showConfirmDialog(dialog.activity, 
				dialog.getContext().getString(StringResourceIds.wishlist_confirm_delete_product), 
				dialog.getContext().getString(StringResourceIds.delete), 
				dialog.getContext().getString(StringResourceIds.cancel), new DeleteConfirmListener(this));
	}
}
