/*
 * Worker-thread body for the check-in. startCheckin runs it on a new thread, and it calls the
 * loyalty service's fetch with the listener, which reports back on the UI thread.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import com.jalvefen.smartbip.android.loyalty.LoyaltyService;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;

class ExecuteCallRunnable implements Runnable {

	final CheckinStartScannerActivity activity;
	final LoyaltyService service;
	final ResultListener callback;

	ExecuteCallRunnable(final CheckinStartScannerActivity activity, final LoyaltyService service, final ResultListener callback) {
		this.activity = activity;
		this.service = service;
		this.callback = callback;
	}


	@Override
	public void run() {
		service.fetch(callback);
	}

}
