/*
 * Opens the filter selection screen with the loaded course entries when the course button is
 * tapped. Taps are ignored until the filter request has filled fragment.filters. The host activity
 * is cast to HomeSlidingMenuActivity without a check, so it must be one.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class CourseFilterClickListener implements View.OnClickListener {
	final RecipesFilterFragment fragment;

	CourseFilterClickListener(RecipesFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.filters != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("Extra_Filter_Courses", fragment.filters.getCourses());
			Fragment filterFragment = AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.RecipesSelectFilterFragment, bundle);
			((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(filterFragment, 3);
		}
	}
}
