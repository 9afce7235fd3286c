/*
 * Footer button handler that calls FlyerListFragment.loadFlyers again, so each tap opens a new
 * progress dialog and starts a new load thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class FlyerRetryClickListener implements View.OnClickListener {
    final FlyerListFragment fragment;

    FlyerRetryClickListener(FlyerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        fragment.loadFlyers();
    }
}
