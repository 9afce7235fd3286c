/*
 * Runs on the worker thread started by PromoDetailFragment and asks the data source to load the
 * categories, reporting to the fragment's callback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoadPromoDetailRunnable implements Runnable {
    final PromoDetailFragment fragment;

    LoadPromoDetailRunnable(PromoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.appStorage.loadCategories(fragment.callback);
    }
}
