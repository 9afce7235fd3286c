/*
 * Worker-thread body that loads the user profile and reports the result to the fragment's
 * loadListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class HomeUserLoadTask implements Runnable {
    final HomeDashboardFragment homeFragment;

    HomeUserLoadTask(HomeDashboardFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override public void run() {
        homeFragment.userService.loadProfile(homeFragment.loadListener);
    }
}
