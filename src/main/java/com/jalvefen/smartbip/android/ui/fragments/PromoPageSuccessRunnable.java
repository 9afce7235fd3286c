/*
 * Applies a successful first-page response on the UI thread. After closing the dialog and
 * refreshing the secondary fragment, it replaces the fragment's promos, total and next offset from
 * the PromoListCall. It then redraws the list and marks the data source as not dirty.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.promotions.calls.PromoListCall;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.network.AbstractCall;

class PromoPageSuccessRunnable implements Runnable {
    final PromoPageCallback callback;
    final AbstractCall call;

    PromoPageSuccessRunnable(PromoPageCallback callback, AbstractCall call) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void run() {
        if (callback.fragment.progressDialog != null
                && callback.fragment.progressDialog.isShowing()) {
            callback.fragment.progressDialog.dismiss();
        }
        ((HomeSlidingMenuActivity) callback.fragment.getActivity())
                .getSecondaryFragment().refresh();

        // Replaces the list rather than appending to it.
        callback.fragment.promos = ((PromoListCall) call).getPromos();
        callback.fragment.totalCount = ((PromoListCall) call).getTotal();
        // The next page starts right after this one, e.g. offset 0 with page size 20 gives 20.
        callback.fragment.nextOffset = ((PromoListCall) call).getOffset()
                + ((PromoListCall) call).getPageSize();

        callback.fragment.showPromos();
        // Cleared only after the list has been redrawn.
        callback.fragment.appStorage.setDirty(false);
    }
}
