/*
 * Receives the outcome of the basket request started by MenuFragment.runWithProgress and moves it
 * onto the UI thread: a response leads to ShoppingStartedTask, an error to HideLoaderTask, and
 * both use the progress dialog held here.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class BasketProgressListener implements BasketListener {

    final MenuFragment fragment;
    final ProgressDialog progressDialog;

    BasketProgressListener(MenuFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(CartCall call) {
        // A detached fragment has no activity to post to, so the result is dropped.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new ShoppingStartedTask(this));
    }

    @Override
    public void onFailure(CartCall call) {

    }

    @Override
    public void onCancel(CartCall call) {

    }

    @Override
    public void onError(int i, String s) {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new HideLoaderTask(this));
    }

}
