package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

/**
 * Help-dialog button that opens shopping without connecting first.
 */
class OpenShoppingListener implements View.OnClickListener {

    final MenuFragment fragment;

    OpenShoppingListener(MenuFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) { fragment.openShopping(); }
}
