/*
 * Click handler that calls confirmCancelShopping on the host activity. The cast requires the
 * fragment to be hosted by a ShoppingContainerActivity when clicked.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;

class OpenShoppingClickListener implements View.OnClickListener {
    final SmartlistFragment fragment;

    OpenShoppingClickListener(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((ShoppingContainerActivity) this.fragment.getActivity()).confirmCancelShopping();
    }
}
