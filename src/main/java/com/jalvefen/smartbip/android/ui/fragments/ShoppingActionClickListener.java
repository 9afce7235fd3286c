/*
 * Forwards a tap on BasketFragment's shopping action button to the host's confirmCancelShopping;
 * the cast needs the host to be a ShoppingContainerActivity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;

class ShoppingActionClickListener implements View.OnClickListener {
    final BasketFragment fragment;

    ShoppingActionClickListener(BasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View actionButton) {
        ((ShoppingContainerActivity) fragment.getActivity()).confirmCancelShopping();
    }

}
