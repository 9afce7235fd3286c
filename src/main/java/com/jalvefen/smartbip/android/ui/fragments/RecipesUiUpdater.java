package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.recipes.request.RecipesListCall;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.AbstractCall;

import java.util.List;

class RecipesUiUpdater implements Runnable {

    final RecipesLoadCallback owner;
    final AbstractCall call;
    final List recipes;

    RecipesUiUpdater(RecipesLoadCallback owner, AbstractCall call, List recipes) {
        this.owner = owner;
        this.call = call;
        this.recipes = recipes;
    }

    @Override
    public void run() {
        owner.fragment.adapter.notifyDataSetChanged();
        // The footer stays visible while the adapter count differs from the server total. With 20
        // of 45 loaded it shows; with 45 of 45 it hides.
        ViewUtils.setVisible(owner.fragment.getActivity(), ViewIds.recipes_footer_layout, owner.fragment.adapter.getCount() != ((RecipesListCall) call).getItemsCount());
        owner.progressDialog.dismiss();
        // Any empty page, including a later one, shows the no-results dialog.
        if (recipes.isEmpty()) {
            DialogHelper.showHelpDialog(owner.fragment.getActivity(), owner.fragment.getString(StringResourceIds.recipes_no_found), new NoRecipesDialogListener(this));
        }
    }
}
