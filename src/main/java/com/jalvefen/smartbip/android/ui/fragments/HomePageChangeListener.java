/*
 * Keeps the banner page dots and currentPage in step with the pager, and restarts the auto-scroll
 * countdown whenever the pager moves.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.ViewIds;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeDashboardFragment homeFragment;

    HomePageChangeListener(HomeDashboardFragment fragment) {
        homeFragment = fragment;
    }

    @Override public void onPageSelected(int position) {
        final LinearLayout layout = (LinearLayout) homeFragment.getActivity().findViewById(ViewIds.pager_counter_layout);

        for (int i = 0; i < layout.getChildCount(); i++) {
            // Only the dot at the selected index stays enabled. buildPagerCounter creates the
            // dots, one per page, so the indices line up.
            layout.getChildAt(i).setEnabled(i == position);
        }

        homeFragment.currentPage = position;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This fires repeatedly during any scroll, including a drag. Each call resets the 3000 ms
        // delay, so the next automatic move waits until scrolling has stopped.
        homeFragment.startAutoScroll();
    }

    @Override public void onPageScrollStateChanged(int state) {
    }
}
