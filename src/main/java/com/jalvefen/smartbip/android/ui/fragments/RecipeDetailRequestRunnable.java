/*
 * Runs on the background thread started by loadRecipe. It asks the shared recipes service for the
 * detail of fragment.recipeId and reports to the given callback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class RecipeDetailRequestRunnable implements Runnable {
	final RecipeDetailFragment fragment;
	final LoggingCallListener callback;

	RecipeDetailRequestRunnable(RecipeDetailFragment fragment, LoggingCallListener callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void run() {
		fragment.recipesService.loadRecipeDetail(fragment.recipeId, callback);
	}
}
