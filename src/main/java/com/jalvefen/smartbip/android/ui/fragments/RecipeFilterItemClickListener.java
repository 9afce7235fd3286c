/*
 * List item handler that stores the tapped entry as the value for the fragment's current filter
 * type in the app settings, then goes back.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class RecipeFilterItemClickListener implements AdapterView.OnItemClickListener {

    final RecipesSelectFilterFragment fragment;

    RecipeFilterItemClickListener(RecipesSelectFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the fragment's adapter, so the stored value is that row's string.
        String item = fragment.adapter.getItem(position);
        fragment.appSettings.setFilterValue(item, fragment.filterType);
        fragment.getActivity().onBackPressed();
    }
}
