package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.data.products.requests.CategoriesRequest;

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
        // Categories must be stored before populateViews(null), which reads them to resolve the
        // category name.
        callback.fragment.appStorage.setCategories(((CategoriesRequest) call).getCategories());
        callback.fragment.populateViews(null);
    }
}
