package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

/**
 * {@link android.view.View.OnClickListener} that clears the selected item.
 * 
 */
class ClearSelectionClickListener implements View.OnClickListener {

    ClearSelectionClickListener(BookedlistItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setLoading(false);
        // Cleared after deselecting and before updateView, so the redraw shows no item; the
        // keyboard opens last.
        fragment.item = null;
        fragment.updateView();
        fragment.showKeyboard();
    }

    final BookedlistItemFragment fragment;
}
