/*
 * Passes -1 to the item fragment's changeQuantity on each click, holding no state besides that
 * fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

/**
 * {@link android.view.View.OnClickListener} that decreases the quantity by one.
 * 
 */
class DecrementClickListener implements View.OnClickListener {

    DecrementClickListener(BookedlistItemFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // Any lower bound on the quantity is up to changeQuantity.
        fragment.changeQuantity(-1);
    }

    final BookedlistItemFragment fragment;
}
