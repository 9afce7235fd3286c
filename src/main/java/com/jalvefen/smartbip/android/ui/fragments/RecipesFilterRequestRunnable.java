/*
 * Runs on the background thread started by loadFilters. It asks the shared recipes service for the
 * filter entries and reports to the given callback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class RecipesFilterRequestRunnable implements Runnable {
	final RecipesFilterFragment fragment;
	final LoggingCallListener callback;

	RecipesFilterRequestRunnable(RecipesFilterFragment fragment, LoggingCallListener callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void run() {
		fragment.recipesService.loadFilters(callback);
	}
}
