/*
 * Text watcher for the shop search field of a booked list item; only the after-change hook does
 * any work.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the booked list's shop for products matching the typed name. The lookup runs on its own
 * thread; the suggestions reach fragment.suggestionsCallback. Text set while an item is chosen
 * (loading) starts no search.
 */
class ShopSearchWatcher implements TextWatcher {
    final BookedlistItemFragment fragment;

    ShopSearchWatcher(BookedlistItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!fragment.loading) {
            // Each edit starts a new thread, so several lookups can be running at the same time.
            // The Editable itself is handed over, not a copy of its text, and the thread reads it
            // when it runs.
            new Thread(new ShopLookupRunnable(this, s)).start();
        }
    }
}
