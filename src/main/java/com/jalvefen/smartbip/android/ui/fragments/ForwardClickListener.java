/*
 * Passes each click to saveItem on the item fragment and holds no state besides that fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

/**
 * {@link android.view.View.OnClickListener} that saves the current item.
 * 
 */
class ForwardClickListener implements View.OnClickListener {

    ForwardClickListener(BookedlistItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveItem();
    }

    final BookedlistItemFragment fragment;
}
