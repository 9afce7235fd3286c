/*
 * Receives the filter request's result and moves the UI work to the main thread with
 * runOnUiThread. On success the filters are stored on the fragment before the activity check, so a
 * later view creation on the same fragment skips the request. When getActivity() returns null,
 * neither the success runnable nor the error runnable is posted.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.recipes.request.RecipesFiltersCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class RecipesFilterCallback extends LoggingCallListener {
	final RecipesFilterFragment fragment;
	final ProgressDialog dialog;

	RecipesFilterCallback(RecipesFilterFragment fragment, ProgressDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		fragment.filters = ((RecipesFiltersCall) call).getFilters();
		Activity activity = fragment.getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new RecipesFilterSuccessRunnable(this));
	}

	@Override
	public void onError(AbstractCall call) {
		super.onError(call);
		Activity activity = fragment.getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new RecipesFilterErrorRunnable(this));
	}
}
