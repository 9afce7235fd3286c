/*
 * Handles the search button in the filter list header by calling refreshMenu on the owning
 * PromoFilterFragment, which shows the sliding menu's content.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class FilterSearchClickListener implements View.OnClickListener {
    final PromoFilterFragment fragment;

    FilterSearchClickListener(PromoFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshMenu();
    }
}
