/*
 * Rebuilds the filter list of a PromoFilterFragment on the UI thread, where refresh posts it. The
 * adapter is emptied, then filled with a header row and one row per flyer, then a header row and
 * one row per category. Each section appears only when the data source returns a non-empty list.
 * Afterwards the adapter is told to redraw and the search field and scroll position are reset.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.dto.FilterSectionDto;
import com.jalvefen.smartbip.android.dto.PromoFilterDto;
import com.jalvefen.smartbip.android.models.Category;
import com.jalvefen.smartbip.android.models.Flyer;

import java.util.List;

class FilterLoadRunnable implements Runnable {
    final PromoFilterFragment fragment;

    FilterLoadRunnable(PromoFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        fragment.filterAdapter.clear();

        List<Flyer> flyers = fragment.appStorage.getFlyers();
        // A null or empty list adds nothing, not even its section header, so with no flyers the
        // list starts with the categories.
        if (flyers != null && !flyers.isEmpty()) {
            fragment.filterAdapter.add(new FilterSectionDto(fragment
                    .getString(StringResourceIds.filter_valid_flyers)));
            for (Flyer flyer : flyers) {
                fragment.filterAdapter.add(new PromoFilterDto(fragment.picasso, flyer));
            }
        }

        List<Category> categories = fragment.appStorage.getCategories();
        if (categories != null && !categories.isEmpty()) {
            fragment.filterAdapter.add(new FilterSectionDto(fragment
                    .getString(StringResourceIds.filter_categories)));
            for (Category category : categories) {
                fragment.filterAdapter
                        .add(new PromoFilterDto(fragment.picasso, category));
            }
        }
        
        // announce state has changed
        fragment.filterAdapter.notifyDataSetChanged();
        // Runs after the rows are in place, so setSelection(0) scrolls the rebuilt list back to
        // its top.
        fragment.resetSearchField();
    }
}
