/*
 * Text watcher that copies each finished edit of the search box into the products filter
 * fragment's data service as its query.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the catalog query in step with the search box; the list reloads when the menu closes.
 */
class SearchTextWatcher implements TextWatcher {
    final ProductsFilterFragment fragment;

    SearchTextWatcher(ProductsFilterFragment productsFilterFragment) {
        fragment = productsFilterFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, so each keystroke replaces the whole query; an emptied box sets
        // an empty string, not null.
        fragment.dataService.setQuery(s.toString());
    }
}
