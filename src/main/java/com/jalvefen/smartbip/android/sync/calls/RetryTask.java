/*
 * When run, reports its PendingUpdatesCall to that call's listener through onServerError.
 */
package com.jalvefen.smartbip.android.sync.calls;

class RetryTask implements Runnable {
	final PendingUpdatesCall call;

	RetryTask(PendingUpdatesCall call) {
		this.call = call;
	}

	@Override
	public void run() {
		call.getListener().onServerError(call);
	}
}
