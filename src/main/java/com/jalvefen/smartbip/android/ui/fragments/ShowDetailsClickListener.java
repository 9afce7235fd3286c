package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

/**
 * Click handler whose only action is opening the shopping flow.
 */
class ShowDetailsClickListener implements View.OnClickListener {
    final HomeDashboardFragment fragment;

    ShowDetailsClickListener(HomeDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openShopping();
    }
}
