/*
 * Dialog click handler, used after the payment help message, that opens the payment scanner
 * whichever button is pressed.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class OpenScannerListener implements DialogInterface.OnClickListener {

    final MenuFragment fragment;

    OpenScannerListener(MenuFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(DialogInterface dialog, int which) { fragment.startPaymentScanner(); }

}
