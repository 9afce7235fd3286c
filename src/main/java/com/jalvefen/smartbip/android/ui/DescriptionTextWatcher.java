/*
 * Text watcher that acts only after each edit, passing the whole current text to the activity's
 * refreshBrand.
 */
package com.jalvefen.smartbip.android.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the typed description to the activity, which drops a stale suggestion choice and asks for
 * new suggestions. Texts shorter than 2 characters start no query.
 */
class DescriptionTextWatcher implements TextWatcher {
    
    final SmartlistItemDetailActivity activity;
    
    
    DescriptionTextWatcher(SmartlistItemDetailActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // Length is measured after the edit. Typing "mi" triggers a call, while "m" or a cleared
        // field does not, and nothing here clears earlier suggestions.
        if (s.length() >= 2) {
            activity.refreshBrand(s.toString());
        }
    }
    
}
