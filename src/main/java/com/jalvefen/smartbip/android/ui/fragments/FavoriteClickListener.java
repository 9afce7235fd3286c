/*
 * First step of marking a shop as favorite. A click shows an ok/cancel confirmation, and
 * FavoriteConfirmListener handles the answer, reading this listener's fragment and three views.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class FavoriteClickListener implements View.OnClickListener {

	final ShopDetailFragment fragment;
	/**
	 * These views are kept so that FavoriteConfirmListener can swap the icon, disable the layout
	 * and change the label once the user confirms.
	 */
	final ImageView favoriteImageView;
	final LinearLayout favoriteLayout;
	final TextView favoriteTextView;
	
	FavoriteClickListener(ShopDetailFragment fragment, ImageView favoriteImageView, LinearLayout favoriteLayout, TextView favoriteTextView) {
		this.fragment = fragment;
		this.favoriteImageView = favoriteImageView;
		this.favoriteLayout = favoriteLayout;
		this.favoriteTextView = favoriteTextView;
	}

	@Override
	public void onClick(View v) {
		// Nothing is saved here. Only the positive button, handled in FavoriteConfirmListener,
		// stores the favorite.
		DialogHelper.showConfirmDialog(fragment.getActivity(), 
				fragment.getString(StringResourceIds.shop_detail_confirm_set_favorite), 
				fragment.getString(StringResourceIds.ok), 
				fragment.getString(StringResourceIds.cancel), new FavoriteConfirmListener(this));
	}
	
}
