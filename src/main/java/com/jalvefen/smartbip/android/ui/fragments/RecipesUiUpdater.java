/*
 * Applies one loaded page of recipes to the list fragment on the UI thread: page 0 replaces the
 * adapter's contents, later pages append, then the footer and progress dialog are updated. An
 * empty page also brings up a no-recipes dialog whose button navigates back.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.RecipeDto;
import com.jalvefen.smartbip.android.models.recipes.Recipe;
import com.jalvefen.smartbip.android.recipes.request.RecipesListCall;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.AbstractCall;

import java.util.List;

class RecipesUiUpdater implements Runnable {

    final RecipesLoadCallback owner;
    final AbstractCall call;
    final List<Recipe> recipes;

    RecipesUiUpdater(RecipesLoadCallback owner, AbstractCall call, List<Recipe> recipes) {
        this.owner = owner;
        this.call = call;
        this.recipes = recipes;
    }

    @Override
    public void run() {
        if (owner.page == 0) {
            owner.fragment.adapter.clear();
        }
        for (Recipe recipe : recipes) {
            owner.fragment.adapter.add(new RecipeDto(owner.fragment.picasso, recipe));
        }
        owner.fragment.adapter.notifyDataSetChanged();
        // The footer stays visible while the adapter holds fewer rows than the call's items count;
        // e.g. 20 shown of 45 keeps it, 45 of 45 hides it.
        ViewUtils.setVisible(owner.fragment.getActivity(), ViewIds.recipes_footer_layout, owner.fragment.adapter.getCount() != ((RecipesListCall) call).getItemsCount());
        owner.progressDialog.dismiss();
        // Checks this page's list, not the adapter, so an empty later page also shows the dialog.
        if (recipes.isEmpty()) {
            DialogHelper.showHelpDialog(owner.fragment.getActivity(), owner.fragment.getString(StringResourceIds.recipes_no_found), new NoRecipesDialogListener(this));
        }
    }
}
