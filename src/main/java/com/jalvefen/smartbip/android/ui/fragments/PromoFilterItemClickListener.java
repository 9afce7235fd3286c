/*
 * Item click handler for the promo filter list. It toggles the tapped filter in the fragment's
 * appStorage, then redraws the list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.jalvefen.smartbip.android.dto.FilterDto;

class PromoFilterItemClickListener implements AdapterView.OnItemClickListener {
    final PromoFilterFragment fragment;
    PromoFilterItemClickListener(PromoFilterFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * The row must hold a FilterDto, or the cast throws ClassCastException; id is not used.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // getItemAtPosition on the ListView already offsets position for the header row.
        FilterDto h = (FilterDto) parent.getItemAtPosition(position);
        // Toggling changes the data source's state, and notifyDataSetChanged redraws the rows to
        // match.
        fragment.appStorage.toggleFilter(h.getItem());

        // refresh the views
        fragment.filterAdapter.notifyDataSetChanged();

    }
}
