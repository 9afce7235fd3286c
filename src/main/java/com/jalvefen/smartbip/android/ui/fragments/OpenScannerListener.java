package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

/**
 * Help-dialog button that starts the payment scanner, tablet or phone variant.
 */
class OpenScannerListener implements View.OnClickListener {

    final MenuFragment fragment;

    OpenScannerListener(MenuFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) { fragment.startPaymentScanner(); }

}
