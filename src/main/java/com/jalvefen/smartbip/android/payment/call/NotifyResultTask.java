/*
 * Delivers a finished PaymentCall's HTTP status to its callback; execute posts it to the UI
 * thread.
 */
package com.jalvefen.smartbip.android.payment.call;

class NotifyResultTask implements Runnable {

	final PaymentCall call;
	final int status;

	NotifyResultTask(PaymentCall call, int status) {
		this.call = call;
		this.status = status;
	}

	@Override
	public void run() {

		switch (this.status) {

		case 200:
			call.callback.onSuccess();
			break;

		case 400:
			call.callback.onBadRequest();
			break;

		case 404:
			call.callback.onNotFound();
			break;

		// Any other code, including the 0 that execute leaves after an exception, reports onError.
		default:
			call.callback.onError();
		}
	}
}
