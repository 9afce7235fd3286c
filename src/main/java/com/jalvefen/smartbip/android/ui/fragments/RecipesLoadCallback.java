/*
 * Listener for a recipe page load that moves results onto the UI thread: onFinish pulls the recipe
 * list out of the finished RecipesListCall and posts a RecipesUiUpdater, while onError posts a
 * RecipesNetworkErrorRunnable. It carries the page number and progress dialog those runnables use.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.models.recipes.Recipe;
import com.jalvefen.smartbip.android.recipes.request.RecipesListCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

class RecipesLoadCallback extends LoggingCallListener {

    final RecipesListFragment fragment;
    final int page;
    final ProgressDialog progressDialog;

    RecipesLoadCallback(RecipesListFragment fragment, int page, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.page = page;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        // The list is read here, before the post, so the updater gets it ready-made; the call must
        // be a RecipesListCall.
        final List<Recipe> recipes = ((RecipesListCall) call).getRecipes();

        // The adapter's update, the refresh and any dialogs are posted to the activity's UI
        // thread, where the list reads the adapter.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new RecipesUiUpdater(this, call, recipes));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        // A detached fragment has no activity, so nothing is posted and the error runnable never
        // runs.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new RecipesNetworkErrorRunnable(this));
    }
}
