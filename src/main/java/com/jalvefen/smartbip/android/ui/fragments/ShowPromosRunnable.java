/*
 * On the UI thread, dismisses the progress dialog in every case and rebuilds the category list
 * only if the fragment still has a view.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.promotions.calls.PromoCategoryCall;

import it.app3.android.libs.network.AbstractCall;

class ShowPromosRunnable implements Runnable {

    final PromoLoadCallback callback;
    final AbstractCall call;

    ShowPromosRunnable(PromoLoadCallback callback, AbstractCall call) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void run() {
        // the fragment's view may already be gone when the call completes
        if (callback.fragment.getView() == null) {
            callback.dialog.dismiss();
        } else {
            callback.dialog.dismiss();
            // The cast requires the finished call to be a PromoCategoryCall.
            callback.fragment.showCategories(((PromoCategoryCall) call).getPromoCategories());
        }
    }
}
