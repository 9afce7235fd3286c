/*
 * Receives the result of coupon processing and switches to the UI thread. A status shows the error
 * message for the given resource id, and completion shows the rewards the call carries.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.coupons.api.CouponListener;

import it.app3.android.libs.network.AbstractCall;

class CouponingProcessCallback implements CouponListener {
    final CouponingProcessActivity activity;
    final ProgressDialog progressDialog;

    CouponingProcessCallback(CouponingProcessActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onCallStatus(int messageId, AbstractCall call) {
        activity.runOnUiThread(new ProcessErrorRunnable(this, messageId));
    }

    @Override
    public void onCallDone(AbstractCall call) {
        // The call itself is passed on so the runnable can read the total and the rewards from it.
        activity.runOnUiThread(new UsedCouponsDialogRunnable(this, call));
    }
}
