/*
 * Reacts to the call that starts a coupon session from the scanner activity. It moves to the UI
 * thread either to show a network error or to open the processing screen with the loaded coupons.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.coupons.api.CouponListener;

import it.app3.android.libs.network.AbstractCall;

class CouponsLoadCallback implements CouponListener {
    final CouponingStartScannerActivity activity;
    final ProgressDialog progressDialog;

    CouponsLoadCallback(CouponingStartScannerActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onCallStatus(int messageId, AbstractCall call) {
        // The message id is ignored, so every status reports the same network error text.
        activity.runOnUiThread(new CouponsNetworkErrorRunnable(this));
    }

    @Override
    public void onCallDone(AbstractCall call) {
        activity.runOnUiThread(new OpenCouponingProcessRunnable(this, call));
    }
}
