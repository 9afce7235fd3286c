package com.jalvefen.smartbip.android.ui.fragments;

/**
 * Dismisses the dialog and shows the promo without its category name. Categories stay null, so
 * the next onViewCreated tries the load again.
 */
class PromoDetailFailureRunnable implements Runnable {
    final PromoDetailCallback callback;

    PromoDetailFailureRunnable(PromoDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.progressDialog.dismiss();
        callback.fragment.populateViews(null);
    }
}
