/*
 * Runnable that performs a PaymentCall's blocking HTTP request on whichever thread runs it.
 */
package com.jalvefen.smartbip.android.payment.call;

class ExecuteTask implements Runnable {

	final PaymentCall call;

	ExecuteTask(PaymentCall call) {
		this.call = call;
	}

	@Override
	public void run() {
		call.execute();
	}
}
