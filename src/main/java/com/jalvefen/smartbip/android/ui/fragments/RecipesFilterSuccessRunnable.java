/*
 * On the UI thread after the filters load, redraws the button labels and closes the wait dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class RecipesFilterSuccessRunnable implements Runnable {
	final RecipesFilterCallback owner;

	RecipesFilterSuccessRunnable(RecipesFilterCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.fragment.setFilterLabels();
		owner.dialog.dismiss();
	}
}
