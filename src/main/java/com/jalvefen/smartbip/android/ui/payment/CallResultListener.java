/*
 * Receives the outcome of a network call and moves the handling onto the activity's UI thread,
 * passing the progress dialog to the runnable. An error posts a ProgressErrorRunnable with the
 * error code, and a success posts a CallResultRunnable with the call.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.presenter.async.ResultListener;

import it.app3.android.libs.network.AbstractCall;

class CallResultListener implements ResultListener {

	final PaymentStartScannerActivity activity;
	final ProgressDialog dialog;
	
	CallResultListener(PaymentStartScannerActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onError(int errorCode, AbstractCall call) {
		// The callback may arrive off the UI thread, so the dialog and screen changes are posted
		// with runOnUiThread.
		activity.runOnUiThread(new ProgressErrorRunnable(this, errorCode));
	}

	@Override
	public void onSuccess(AbstractCall call) {
		activity.runOnUiThread(new CallResultRunnable(this, call));
	}

}
