/*
 * Runs on the worker thread started by ProductsFragment.loadFirstPage and issues the first-page
 * request, answered through pageCallback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoadFirstPageRunnable implements Runnable {
    final ProductsFragment fragment;

    LoadFirstPageRunnable(ProductsFragment productsFragment) {
        fragment = productsFragment;
    }

    @Override
    public void run() {
        fragment.dataService.executeRequest(fragment.pageCallback);
    }
}
