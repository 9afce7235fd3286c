package com.jalvefen.smartbip.android.ui.fragments;

/**
 * Shop list filter: SEARCH by chosen area, POSITION by location.
 */
enum ShopsFragment$FilterType {
	SEARCH,
	POSITION
}
