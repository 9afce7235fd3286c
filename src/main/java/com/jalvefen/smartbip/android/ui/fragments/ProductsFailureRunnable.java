/*
 * UI-thread step after a products page request fails: it closes any showing progress dialog and
 * shows the network error help dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ProductsFailureRunnable implements Runnable {
    final ProductsCallback owner;

    ProductsFailureRunnable(ProductsCallback productsCallback) {
        owner = productsCallback;
    }

    @Override
    public void run() {
        // The dialog may never have been created or may already be closed, so both cases are
        // checked before dismissing.
        if (owner.fragment.progressDialog != null && owner.fragment.progressDialog.isShowing()) {
            owner.fragment.progressDialog.dismiss();
        }

        DialogHelper.showHelpDialog(
                owner.fragment.getActivity(),
                owner.fragment.getString(StringResourceIds.network_error),
                null
        );
    }
}
