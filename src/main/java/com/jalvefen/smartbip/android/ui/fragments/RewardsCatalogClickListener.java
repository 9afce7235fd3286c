/*
 * Click handler for the rewards catalog button; openRewardsCatalog ignores taps until a flyer has
 * been selected.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class RewardsCatalogClickListener implements View.OnClickListener {

    final LoyaltyFragment fragment;

    RewardsCatalogClickListener(LoyaltyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openRewardsCatalog();
    }

}
