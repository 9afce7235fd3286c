/*
 * Clears the recipe filter selection in the shared recipes service, then redraws the filter button
 * labels to match.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class CleanFilterClickListener implements View.OnClickListener {
	final RecipesFilterFragment fragment;

	CleanFilterClickListener(RecipesFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.recipesService.clear();
		fragment.setFilterLabels();
	}
}
