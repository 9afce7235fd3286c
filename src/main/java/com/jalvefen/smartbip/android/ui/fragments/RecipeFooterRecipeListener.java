/*
 * Shows the main recipe section again on a footer tap: the footer highlights the tapped button by
 * its view id, and the content is rebuilt from fragment.recipe, which is null until loading
 * finishes.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ui.widgets.RecipeFooter;
import com.jalvefen.smartbip.android.util.RecipeViews;

class RecipeFooterRecipeListener implements View.OnClickListener {
	final RecipeDetailFragment fragment;
	final RecipeFooter footer;

	RecipeFooterRecipeListener(RecipeDetailFragment fragment, RecipeFooter footer) {
		this.fragment = fragment;
		this.footer = footer;
	}

	@Override
	public void onClick(View v) {
		footer.setButtonSelect(v.getId());
		View view = RecipeViews.createRecipeContent(fragment.getActivity(), fragment.recipe);
		fragment.setContent(view);
	}
}
