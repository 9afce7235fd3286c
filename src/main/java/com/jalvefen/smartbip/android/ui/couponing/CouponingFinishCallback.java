/*
 * Receives the outcome of a coupon network call for the process activity and hands it to the UI
 * thread. A status message leads to an error dialog, while completion dismisses the progress
 * dialog and closes the activity.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.coupons.api.CouponListener;

import it.app3.android.libs.network.AbstractCall;

class CouponingFinishCallback implements CouponListener {
    final CouponingProcessActivity activity;
    final ProgressDialog progressDialog;

    CouponingFinishCallback(CouponingProcessActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onCallStatus(int messageId, AbstractCall call) {
        activity.runOnUiThread(new FinishErrorRunnable(this, messageId));
    }

    @Override
    public void onCallDone(AbstractCall call) {
        activity.runOnUiThread(new FinishActivityRunnable(this));
    }
}
