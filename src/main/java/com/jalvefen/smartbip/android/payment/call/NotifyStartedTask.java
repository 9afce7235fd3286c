/*
 * Tells a PaymentCall's callback that the request is starting; execute posts it to the UI thread
 * before sending.
 */
package com.jalvefen.smartbip.android.payment.call;

class NotifyStartedTask implements Runnable {

	final PaymentCall call;

	NotifyStartedTask(PaymentCall call) {
		this.call = call;
	}

	@Override
	public void run() {
		call.callback.onStarted();
	}
}
