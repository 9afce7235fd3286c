/*
 * Opens the filter selection screen with the loaded ingredient entries, stored under the
 * Extra_Filter_Ingrendits key, when the ingredients button is tapped. The host activity is cast to
 * HomeSlidingMenuActivity without a check, so it must be one.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class IngredientsFilterClickListener implements View.OnClickListener {
	final RecipesFilterFragment fragment;

	IngredientsFilterClickListener(RecipesFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Filters stay null until the load request succeeds, so taps before that do nothing.
		if (fragment.filters != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("Extra_Filter_Ingrendits", fragment.filters.getIngredients());
			Fragment filterFragment = AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.RecipesSelectFilterFragment, bundle);
			((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(filterFragment, 3);
		}
	}
}
