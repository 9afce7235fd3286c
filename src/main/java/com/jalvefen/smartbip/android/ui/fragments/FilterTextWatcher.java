/*
 * Text watcher that copies the full text into the fragment's appStorage after every edit,
 * including a deletion down to an empty string.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stores the typed text as the promo query (the data source keeps it as its store id); the list
 * reloads when the menu closes.
 */
class FilterTextWatcher implements TextWatcher {
    final PromoFilterFragment fragment;

    FilterTextWatcher(PromoFilterFragment fragment) {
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
        // Each edit overwrites the previous value; nothing is trimmed, so spaces are stored as
        // typed.
        fragment.appStorage.setStoreId(s.toString());
    }
}
