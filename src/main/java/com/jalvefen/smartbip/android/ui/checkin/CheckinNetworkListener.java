/*
 * Result listener for the check-in fetch, called from the worker thread. It posts the outcome to
 * the UI thread, where the success or error runnable dismisses the progress dialog held here and
 * shows a result dialog.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.presenter.async.ResultListener;

import it.app3.android.libs.network.AbstractCall;

class CheckinNetworkListener implements ResultListener {

	final CheckinStartScannerActivity activity;
	final ProgressDialog dialog;

	CheckinNetworkListener(final CheckinStartScannerActivity activity, final ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}


	@Override
	public void onError(final int code, final AbstractCall call) {
		// The code is passed on and later resolved as a string resource id.
		activity.runOnUiThread(new ShowErrorRunnable(this, code));
	}

	@Override
	public void onSuccess(final AbstractCall call) {
		activity.runOnUiThread(new ShowSuccessRunnable(this));
	}

}
