/*
 * Receives the promo load result and uses runOnUiThread to post ShowPromosRunnable on success or
 * ShowPromoErrorRunnable on error; both read the fragment and dialog from its fields.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class PromoLoadCallback extends LoggingCallListener {

    final PromoCategoriesFragment fragment;
    final ProgressDialog dialog;

    PromoLoadCallback(PromoCategoriesFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // Once the fragment is detached, nothing is posted and the dialog is left as it is.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new ShowPromosRunnable(PromoLoadCallback.this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new ShowPromoErrorRunnable(PromoLoadCallback.this, call));
    }
}
