/*
 * Each click on the refresh button reloads the booked lists through loadBookedlists.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    RefreshClickListener(BookedlistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadBookedlists();
    }

    final BookedlistsFragment fragment;
}
