/*
 * Receives a PaymentCall's progress on the UI thread: onStarted first, then one outcome chosen by
 * HTTP status.
 */
package com.jalvefen.smartbip.android.payment.call;

public interface PaymentCallback {

	void onStarted();

	void onSuccess();

	void onNotFound();

	void onBadRequest();

	void onError();
}
