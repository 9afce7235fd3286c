/*
 * On the UI thread after a successful detail request, closes the wait dialog and draws the loaded
 * recipe.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class RecipeDetailSuccessRunnable implements Runnable {
	final RecipeDetailCallback owner;

	RecipeDetailSuccessRunnable(RecipeDetailCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dialog.dismiss();
		owner.fragment.showRecipe();
	}
}
