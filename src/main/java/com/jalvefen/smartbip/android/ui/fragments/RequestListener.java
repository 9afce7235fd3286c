/*
 * Basket request listener that reports outcomes on the UI thread: a response posts a
 * DialogDismissRunnable, and an error posts an ErrorDialogRunnable with the description and code.
 * onCancel and onFailure have empty bodies, so those outcomes change nothing on screen.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;

class RequestListener implements BasketListener {

    final BasketFragment fragment;
    final ProgressDialog progressDialog;

    RequestListener(BasketFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(CartCall call) {
        // Skipped when the fragment is detached and has no activity.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new DialogDismissRunnable(this));
    }

    @Override
    public void onError(int errorCode, String description) {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new ErrorDialogRunnable(this, description, errorCode));
    }

    @Override
    public void onCancel(CartCall call) {
    }

    @Override
    public void onFailure(CartCall call) {
    }
}
