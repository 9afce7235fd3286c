/*
 * Receives the result of the recipe detail request and moves the UI work to the main thread with
 * runOnUiThread. On success the recipe is stored on the fragment before the activity check, so it
 * is kept even when the fragment is detached. When getActivity() returns null, neither the success
 * runnable nor the error runnable is posted.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.recipes.request.RecipeDetailCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class RecipeDetailCallback extends LoggingCallListener {
	final RecipeDetailFragment fragment;
	final ProgressDialog dialog;

	RecipeDetailCallback(RecipeDetailFragment fragment, ProgressDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		fragment.recipe = ((RecipeDetailCall) call).getRecipe();
		Activity activity = fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new RecipeDetailSuccessRunnable(this));
		}
	}

	@Override
	public void onError(AbstractCall call) {
		super.onError(call);
		Activity activity = fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new RecipeDetailErrorRunnable(this));
		}
	}
}
