/*
 * Opens the recipe's ingredients dialog. Confirming it runs ShoplistConfirmListener, which has the
 * fragment copy the ingredients into a new shopping list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.util.RecipeViews;

class ShoplistClickListener implements View.OnClickListener {
	final RecipeDetailFragment fragment;

	ShoplistClickListener(RecipeDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		RecipeViews.showIngredientsDialog(fragment.getActivity(), fragment.recipe, new ShoplistConfirmListener(this));
	}
}
