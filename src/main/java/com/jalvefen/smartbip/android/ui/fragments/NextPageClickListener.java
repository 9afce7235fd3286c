/*
 * Footer click handler that advances the list fragment's page counter and loads that next page.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {

    final RecipesListFragment fragment;

    NextPageClickListener(RecipesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // For example, page 0 becomes 1 and page 1 is then loaded.
        fragment.page++;
        fragment.loadPage(fragment.page);
    }
}
