/*
 * Opens the detail screen for a tapped recipe: the clicked DTO is unwrapped to its Recipe, whose
 * id is put in a Bundle and passed to a RecipeDetailFragment created by the activity factory.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.dto.RecipeDto;
import com.jalvefen.smartbip.android.models.recipes.Recipe;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

class RecipeItemClickListener implements DtoClickListener {

    final RecipesListFragment fragment;

    RecipeItemClickListener(RecipesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AbstractDto<?> dto, DtoListAdapter<?, ?> dtoListAdapter, View view) {
        // The adapter must hold RecipeDto items; any other DTO type makes this cast throw
        // ClassCastException.
        Recipe recipe = ((RecipeDto) dto).getItem();

        Bundle args = new Bundle();
        args.putString("Extra_Recipe_Id", recipe.getId());

        // The host must be a HomeSlidingMenuActivity, since showFragment is called on it directly
        // after the cast.
        HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) fragment.getActivity();
        activity.showFragment(AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.RecipeDetailFragment, args), 4);
    }
}
