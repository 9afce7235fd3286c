/*
 * Dialog click handler that opens the payment scanner from the home fragment for any button, since
 * which is never checked.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class ShowAllClickListener implements DialogInterface.OnClickListener {
    final HomeDashboardFragment fragment;

    ShowAllClickListener(HomeDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.openPaymentScanner();
    }
}
