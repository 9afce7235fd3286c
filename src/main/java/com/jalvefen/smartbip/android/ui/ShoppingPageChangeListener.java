/*
 * Pager callback that brings the newly selected shopping page up to date through its BaseFragment
 * hooks.
 */
package com.jalvefen.smartbip.android.ui;

import android.support.v4.view.ViewPager;

import com.jalvefen.smartbip.android.ui.fragments.BaseFragment;

final class ShoppingPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final ShoppingContainerActivity activity;

	ShoppingPageChangeListener(ShoppingContainerActivity activity) {
		this.activity = activity;
	}

	// Resumes and refreshes the fragment of the page at the given position
	@Override
	public void onPageSelected(int position) {
		// Every page must be a BaseFragment; otherwise this cast throws ClassCastException.
		BaseFragment baseFrag = (BaseFragment) activity.pagerAdapter.getItem(position);
		// A fragment that is not yet added to the activity is skipped.
		if(baseFrag.isAdded()) {
			baseFrag.onContentResume();
			baseFrag.refreshContent();
		}
	}

}
