/*
 * Handles the footer button of the PromoFragment list by asking for the next page with
 * loadPromos(false), which keeps the current offset.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class FooterButtonClickListener implements View.OnClickListener {
    final PromoFragment fragment;

    FooterButtonClickListener(PromoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadPromos(false);
    }
}
