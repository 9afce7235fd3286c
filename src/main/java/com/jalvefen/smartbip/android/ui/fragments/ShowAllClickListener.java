package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

/**
 * Click handler whose only action is opening the payment scanner.
 */
class ShowAllClickListener implements View.OnClickListener {
    final HomeDashboardFragment fragment;

    ShowAllClickListener(HomeDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openPaymentScanner();
    }
}
