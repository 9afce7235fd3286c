/*
 * Turns a checked radio button into its child position, stores it as the fragment's selectedIndex
 * and refilters the list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.RadioGroup;

/**
 * {@link android.widget.RadioGroup.OnCheckedChangeListener} that filters the list by the checked button.
 * 
 */
class BookedlistRadioListener implements RadioGroup.OnCheckedChangeListener {

    BookedlistRadioListener(BookedlistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // If no child has the checked id, as with -1 when the check is cleared, selectedIndex
        // keeps its old value.
        for (int i = 0; i < group.getChildCount(); i++)
            if (group.getChildAt(i).getId() == checkedId) {
                fragment.selectedIndex = i;
                break;
            }
        fragment.populateList();
    }

    final BookedlistsFragment fragment;
}
