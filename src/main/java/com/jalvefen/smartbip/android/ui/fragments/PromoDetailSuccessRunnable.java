/*
 * Runs on the UI thread after the category load succeeds: it closes the progress dialog, stores
 * the categories in the shared data source and fills the detail views.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.promotions.calls.CategoryListCall;

import it.app3.android.libs.network.AbstractCall;

class PromoDetailSuccessRunnable implements Runnable {
    final PromoDetailCallback callback;
    final AbstractCall call;

    PromoDetailSuccessRunnable(PromoDetailCallback callback, AbstractCall call) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void run() {
        callback.fragment.progressDialog.dismiss();
        // Storing before populateViews lets the category name lookup find them; the call is cast
        // to CategoryListCall.
        callback.fragment.appStorage.setCategories(((CategoryListCall) call).getCategories());
        callback.fragment.populateViews(null);
    }
}
