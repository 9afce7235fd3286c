/*
 * Static screen that only inflates its layout; each time it resumes it closes the sliding menu to
 * reveal the content and logs a screen view to analytics.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;

public class OurVisionFragment extends Fragment {
	private void closeSlidingMenu() {
		// The instanceof check lets the fragment run in any activity; only the sliding-menu host
		// has a menu to close.
		if (getActivity() instanceof HomeSlidingMenuActivity) {
			((HomeSlidingMenuActivity)getActivity()).getSlidingMenu().showContent();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(Layout.ourvision_fragment, null);
		
		return view;
	}
	
	public void onResume() {
		super.onResume();
		
		closeSlidingMenu();
		
		AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_info));
	}
}
