/*
 * Dialog click handler that opens shopping from the home fragment for any button pressed, since
 * which is ignored.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class ShowDetailsClickListener implements DialogInterface.OnClickListener {
    final HomeDashboardFragment fragment;

    ShowDetailsClickListener(HomeDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.openShopping();
    }
}
