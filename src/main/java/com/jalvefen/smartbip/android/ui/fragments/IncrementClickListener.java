/*
 * Passes +1 to the item fragment's changeQuantity on each click and holds no state besides that
 * fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

/**
 * {@link android.view.View.OnClickListener} that increases the quantity by one.
 * 
 */
class IncrementClickListener implements View.OnClickListener {

    IncrementClickListener(BookedlistItemFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.changeQuantity(1);
    }

    final BookedlistItemFragment fragment;
}
