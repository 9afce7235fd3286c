/*
 * Error runnable built around a ProductsPageCallback, which reaches the products fragment through
 * that callback's fragment field. The host activity must be a HomeSlidingMenuActivity, because the
 * cast to it is unchecked.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.DialogHelper;

/**
 * Error counterpart of ProductsLoadedRunnable. It dismisses the dialog and refreshes the filter menu,
 * then reports a network error. It must run on the UI thread.
 */
class ProductsNetworkErrorRunnable implements Runnable {

    /**
     * Despite its name, it holds the page callback; the products fragment is fragment.fragment.
     */
    final ProductsPageCallback fragment;

    ProductsNetworkErrorRunnable(ProductsPageCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only an existing, showing dialog is dismissed, so a null or already closed dialog is
        // skipped and the error message still appears.
        if (fragment.fragment.progressDialog != null && fragment.fragment.progressDialog.isShowing()) {
            fragment.fragment.progressDialog.dismiss();
        }

        ((HomeSlidingMenuActivity) fragment.fragment.getActivity()).getSecondaryFragment().refresh();
        // No click listener is passed to the dialog.
        DialogHelper.showHelpDialog((Activity) fragment.fragment.getActivity(), fragment.fragment.getString(StringResourceIds.network_error),
                (DialogInterface.OnClickListener) null);
    }
}
