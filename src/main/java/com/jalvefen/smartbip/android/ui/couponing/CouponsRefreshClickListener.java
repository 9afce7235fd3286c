/*
 * Reloads the fragment's coupons when its view is clicked, delegating the work to the fragment's
 * fetch method.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.view.View;

class CouponsRefreshClickListener implements View.OnClickListener {
    final CouponsFragment fragment;

    CouponsRefreshClickListener(CouponsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.fetchCoupons();
    }
}
