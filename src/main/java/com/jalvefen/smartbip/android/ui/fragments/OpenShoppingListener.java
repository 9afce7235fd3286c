/*
 * Dialog click handler that opens the shopping screen directly, skipping the connection step,
 * whichever button is pressed.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class OpenShoppingListener implements DialogInterface.OnClickListener {

    final MenuFragment fragment;

    OpenShoppingListener(MenuFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(DialogInterface dialog, int which) { fragment.openShopping(); }
}
