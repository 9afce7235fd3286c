package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.dto.RecipeDto;
import com.jalvefen.smartbip.android.models.recipes.Recipe;
import com.jalvefen.smartbip.android.recipes.request.RecipesListCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

/**
 * Listener for one recipe page. The page is fixed at construction and decides whether results
 * replace or extend the list.
 */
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

        final List<Recipe> recipes = ((RecipesListCall) call).getRecipes();
        // Page 0 is a fresh load, so earlier results are dropped; later pages append to them.
        if (page == 0) {
            fragment.adapter.clear();
        }
        for (Recipe recipe : recipes) {
            fragment.adapter.add(new RecipeDto(fragment.picasso, recipe));
        }

        // The refresh and any dialogs are posted to the activity's UI thread.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new RecipesUiUpdater(this, call, recipes));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        // On failure no items are added; the progress dialog closes and an error dialog is shown.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new RecipesNetworkErrorRunnable(this));
    }
}
