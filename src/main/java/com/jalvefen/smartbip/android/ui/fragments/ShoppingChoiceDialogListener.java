/*
 * Button listener for the home dashboard's shopping choice dialog. It acts only through the
 * fragment's loadShopInfo, promoService and openShopping.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class ShoppingChoiceDialogListener implements DialogInterface.OnClickListener {
    final HomeDashboardFragment fragment;

    ShoppingChoiceDialogListener(HomeDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // The positive button (-1) loads shop info. Any other button resets the shopping
            // session and opens shopping.
            case -1:
                this.fragment.loadShopInfo();
                return;
            default:
                // The promo service is reset before openShopping runs, so shopping opens from a
                // cleared promo state.
                this.fragment.promoService.reset();
                this.fragment.openShopping();
                return;
        }
    }
}
