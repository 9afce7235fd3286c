/*
 * Carries basket call results back to the dashboard. A response and an error each post a runnable
 * to the UI thread. Each runnable gets this callback, so it can reach the fragment and the
 * progress dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;

/**
 * Basket listener for starting a shopping session. A response opens shopping, and an error offers
 * a retry.
 */
class DashboardBasketCallback implements BasketListener {
    /**
     * Kept only for the runnables, which reach it through this callback.
     */
    final ProgressDialog dialog;

    final HomeDashboardFragment fragment;

    DashboardBasketCallback(HomeDashboardFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(CartCall cr) {
        // A detached fragment has no activity, so the result is dropped instead of posted.
        if (this.fragment.getActivity() == null) return;
        this.fragment.getActivity().runOnUiThread(new OpenShoppingRunnable(this));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // errorCode and errorMessage go no further; the posted runnable only receives this
        // callback.
        if (this.fragment.getActivity() == null) return;
        this.fragment.getActivity().runOnUiThread(new ProgressErrorRunnable(this));
    }

    /**
     * Failure and cancel do nothing. Nothing here dismisses the progress dialog in those cases.
     */
    @Override
    public void onFailure(CartCall cr) {
    }

    @Override
    public void onCancel(CartCall cr) {
    }
}
