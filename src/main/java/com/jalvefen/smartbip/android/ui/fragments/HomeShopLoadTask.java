/*
 * Worker-thread body that asks the content service for promoted news, reporting the result to the
 * fragment's refreshListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class HomeShopLoadTask implements Runnable {
    final HomeDashboardFragment homeFragment;

    HomeShopLoadTask(HomeDashboardFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override public void run() {
        homeFragment.shopService.fetchPromotedNews(homeFragment.refreshListener);
    }
}
