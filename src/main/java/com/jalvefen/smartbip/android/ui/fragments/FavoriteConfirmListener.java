/*
 * Saves the detail fragment's shop as the favorite when the dialog's positive button is clicked,
 * then updates the views held by FavoriteClickListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.SmartBipApplication;

class FavoriteConfirmListener implements DialogInterface.OnClickListener {

	final FavoriteClickListener clickListener;
	
	FavoriteConfirmListener(FavoriteClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which==DialogInterface.BUTTON_POSITIVE) {
			// The shop is saved before the views change. Disabling the layout stops any further
			// favorite clicks.
			SmartBipApplication.saveFavoriteShop(clickListener.fragment.shop);
			clickListener.favoriteImageView.setImageResource(DrawableResources.shop_detail_favorite);
			clickListener.favoriteLayout.setEnabled(false);
			clickListener.favoriteTextView.setText("PREFERITO");
		}		
	}
	
}
