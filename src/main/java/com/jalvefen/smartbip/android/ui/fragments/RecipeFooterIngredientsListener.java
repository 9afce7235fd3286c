/*
 * Shows the ingredients section on a footer tap: the footer highlights the tapped button by its
 * view id, and the content area is replaced with a view built from fragment.recipe, which is null
 * until loading finishes.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ui.widgets.RecipeFooter;
import com.jalvefen.smartbip.android.util.RecipeViews;

class RecipeFooterIngredientsListener implements View.OnClickListener {
	final RecipeDetailFragment fragment;
	final RecipeFooter footer;

	RecipeFooterIngredientsListener(RecipeDetailFragment fragment, RecipeFooter footer) {
		this.fragment = fragment;
		this.footer = footer;
	}

	@Override
	public void onClick(View v) {
		footer.setButtonSelect(v.getId());
		View view = RecipeViews.createIngredientsView(fragment.getActivity(), fragment.recipe);
		fragment.setContent(view);
	}
}
