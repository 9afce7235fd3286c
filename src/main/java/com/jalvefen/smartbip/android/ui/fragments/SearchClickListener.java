/*
 * Opens the recipe list screen through the activity factory when the search button is tapped. No
 * arguments are passed; the list screen takes its recipes service from the same session. The host
 * must be a HomeSlidingMenuActivity for the cast to succeed.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class SearchClickListener implements View.OnClickListener {
	final RecipesFilterFragment fragment;

	SearchClickListener(RecipesFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Fragment searchFragment = AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.RecipesListFragment, null);
		((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(searchFragment, 3);
	}
}
