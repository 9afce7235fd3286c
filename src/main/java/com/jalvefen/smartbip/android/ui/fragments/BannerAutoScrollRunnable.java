/*
 * Moves the home banner pager one page on and re-posts itself on the fragment's handler every 3000
 * ms, so the banner keeps cycling.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class BannerAutoScrollRunnable implements Runnable {
    final HomeDashboardFragment fragment;

    BannerAutoScrollRunnable(HomeDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // With no adapter there is no step and no re-post, which ends the cycle.
        if (this.fragment.pagerAdapter != null) {
            // Once currentPage reaches the page count it wraps to 0; otherwise it goes up by one.
            if (this.fragment.currentPage >= this.fragment.pagerAdapter.getCount()) {
                this.fragment.currentPage = 0;
            } else {
                this.fragment.currentPage++;
            }
            this.fragment.pager.setCurrentItem(this.fragment.currentPage, true);
            this.fragment.handler.postDelayed(this.fragment.autoScrollRunnable, 3000L);
        }
    }
}
