/*
 * Defers a payment request: the constructor captures the account, quantity, amount and listener,
 * and run() hands them to the activity's payment service, so the request can be executed later on
 * another thread or handler.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;

class DelayedRequest implements Runnable {

	final int quantity;
	final double amount;

	final SecureConnector account;
	final ResultListener callback;

	final EndShoppingActivity activity;

	DelayedRequest(final EndShoppingActivity activity, final SecureConnector account, final int quantity, final double amount,
			final ResultListener callback) {
		this.activity = activity;
		this.account = account;
		this.quantity = quantity;
		this.amount = amount;
		this.callback = callback;
	}

	@Override
	public void run() {
		// The payment service is read from the activity when run() executes, not when the request
		// is built.
		activity.paymentService.processPayment(account, quantity, amount, 5000, 60000, callback);
	}

}
