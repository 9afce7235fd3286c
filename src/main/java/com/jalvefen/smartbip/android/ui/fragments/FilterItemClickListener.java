/*
 * Applies a tapped category filter to the product list service and redraws the filter list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.jalvefen.smartbip.android.dto.FilterDto;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final ProductsFilterFragment fragment;

    FilterItemClickListener(ProductsFilterFragment productsFilterFragment) {
        fragment = productsFilterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItemAtPosition maps the list position through the header wrapper, so the
        // non-selectable search header row is accounted for.
        FilterDto dto = (FilterDto) adapterView.getItemAtPosition(position);

        fragment.dataService.setFilter(dto.getItem());

        // Redraw so the rows reflect the newly set filter.
        fragment.adapter.notifyDataSetChanged();
    }
}
