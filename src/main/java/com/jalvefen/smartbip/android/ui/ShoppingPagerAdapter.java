/*
 * Supplies the shopping pager with fragments kept in a list. Position n is the n-th fragment
 * passed to addFragment, and the page count is the list size.
 */
package com.jalvefen.smartbip.android.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class ShoppingPagerAdapter extends FragmentPagerAdapter {
	final ShoppingContainerActivity activity;
	private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	public ShoppingPagerAdapter(ShoppingContainerActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
	}

	@Override
	public Fragment getItem(int position) {
		// A position outside the list throws IndexOutOfBoundsException.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
