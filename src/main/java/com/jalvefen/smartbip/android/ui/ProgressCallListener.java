/*
 * Receives the result of the background payment call and posts each outcome to the UI thread with
 * runOnUiThread, because both runnables touch the progress dialog and the activity.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.presenter.async.ResultListener;

import it.app3.android.libs.network.AbstractCall;

class ProgressCallListener implements ResultListener {
		/**
		 * Shared with both runnables, which each dismiss it first.
		 */
		final ProgressDialog progressDialog;
		final EndShoppingActivity activity;

		ProgressCallListener(EndShoppingActivity activity, ProgressDialog progressDialog) {
			this.activity = activity;
			this.progressDialog = progressDialog;
		}

		@Override
		public void onError(int stringResourceId, AbstractCall result) {
			activity.runOnUiThread(new ErrorRunnable(this, stringResourceId));
		}

		@Override
		public void onSuccess(AbstractCall result) {
			activity.runOnUiThread(new CallResultRunnable(this, result));
		}
}
