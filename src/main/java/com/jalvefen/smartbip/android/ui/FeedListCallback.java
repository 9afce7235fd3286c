/*
 * Handles one feed page request. On success it posts a runnable that adds the page to the list; on
 * error it posts one that closes the progress dialog and shows an error whose button ends the
 * screen.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class FeedListCallback extends LoggingCallListener {
	final FeedsActivity activity;
	final ProgressDialog dialog;

	FeedListCallback(FeedsActivity activity_, ProgressDialog dialog_) {
		activity = activity_;
		dialog = dialog_;

	}

	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		activity.runOnUiThread(new ShowFeedsRunnable(this, call));
	}

	@Override
	public void onError(AbstractCall call) {
		super.onError(call);
		activity.runOnUiThread(new FeedListErrorRunnable(this));

	}

}
