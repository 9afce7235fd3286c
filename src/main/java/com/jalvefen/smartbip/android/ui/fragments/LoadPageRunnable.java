/*
 * Runnable that records a page number on the recipes list fragment and requests that page from its
 * recipes service.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.LoggingCallListener;

class LoadPageRunnable implements Runnable {

    final RecipesListFragment fragment;
    final int page;
    final LoggingCallListener callback;

    LoadPageRunnable(RecipesListFragment fragment, int page, LoggingCallListener callback) {
        this.fragment = fragment;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Written before the request, so the fragment's page already names the page being loaded.
        fragment.page = page;
        fragment.recipesService.loadPage(page, callback);
    }
}
