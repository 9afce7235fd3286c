/*
 * Opens a detail dialog for a tapped coupon in the fragment's list. The entry is looked up in the
 * fragment's adapter by the clicked position.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.view.View;
import android.widget.AdapterView;

import com.jalvefen.smartbip.android.dto.CouponDto;
import com.jalvefen.smartbip.android.ui.widgets.CouponDialog;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final CouponsFragment fragment;

    CouponItemClickListener(CouponsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // The cast requires the adapter to hold CouponDto entries; any other type would throw
        // ClassCastException.
        CouponDto couponDto = (CouponDto) fragment.adapter.getItem(position);

        CouponDialog couponDialog = new CouponDialog(fragment.getActivity(), couponDto.getItem());
        couponDialog.show();

    }
}
