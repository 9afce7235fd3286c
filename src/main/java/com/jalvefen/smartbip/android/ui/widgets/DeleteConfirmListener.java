/*
 * Handles the answer from the delete confirmation. Only the positive button acts: it removes the
 * promo item via the wishlist service, then closes with dismissWithoutSaving so the dismiss
 * override does not also push a quantity update for the removed item.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final TrashClickListener trashListener;
	
	DeleteConfirmListener(TrashClickListener trashListener) {
		this.trashListener = trashListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			trashListener.dialog.wishlistService.removeItem(trashListener.dialog.activity, trashListener.dialog.promoItem);
			trashListener.dialog.dismissWithoutSaving();
			break;
		}
	}
}
